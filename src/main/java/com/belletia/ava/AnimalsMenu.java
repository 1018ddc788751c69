/*
 * Activity that shows the Animals category menu: a five-row list, a search view that filters
 * categories into a RecyclerView, and screen hits sent to the analytics tracker. Every navigation
 * starts the next activity and then finishes this one, so the menu is not kept behind it.
 * returningToMain picks the transition in finish(): left-in/right-out when heading back to
 * MainMenu, right-in/left-out when moving deeper. The search container slides in when the search
 * view opens and is hidden after it slides out on close.
 */
package com.belletia.ava;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

public class AnimalsMenu extends AppCompatActivity {
    /**
     * Obtained in onCreate; every hit first sets the "&cd" key and then sends
     * MapBuilder.createAppView().build().
     */
    Tracker analytics;
    SubmenuAdapter2 menuAdapter;
    private RelativeLayout searchContainer;
    private MaterialSearchView searchView;
    private CategoryIndex searchHelper;
    /**
     * Starts true, so back and title navigation use the backward slide; row taps clear it just
     * before opening a deeper screen.
     */
    boolean returningToMain = true;

    class AnimalsMenuItemClickListener implements AdapterView.OnItemClickListener {
        AnimalsMenuItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
            // Indices follow the addItem order in onCreate: 0 animal products, 1 birds, 2 cats and
            // dogs, 3 ornamental aquatic, 4 small mammals. The checks are independent ifs, but
            // only one index can match.
            if (index == 0) {
                Intent wildlifeProduct = new Intent(AnimalsMenu.this, ContentShowAnimals.class);
                returningToMain = false;
                // ContentShowAnimals receives a list key and this activity's fully qualified class
                // name as extras.
                wildlifeProduct.putExtra("itemListName", "animals_orn_wildlife_products");
                wildlifeProduct.putExtra("className", "com.belletia.ava.AnimalsMenu");
                AnimalsMenu.this.startActivity(wildlifeProduct);
                // The screen name is set to the destination's key before the hit, so the hit is
                // tagged with the chosen row.
                AnimalsMenu.this.analytics.set("&cd", "and_animals_wildlife");
                AnimalsMenu.this.analytics.send(MapBuilder.createAppView().build());
                // finish() runs after returningToMain was cleared, so the forward transition
                // plays.
                AnimalsMenu.this.finish();
            }
            if (index == 1) {
                Intent birds = new Intent(AnimalsMenu.this, ContentShowAnimals.class);
                returningToMain = false;
                birds.putExtra("itemListName", "animals_birds");
                birds.putExtra("className", "com.belletia.ava.AnimalsMenu");
                AnimalsMenu.this.startActivity(birds);
                AnimalsMenu.this.analytics.set("&cd", "and_animals_birds");
                AnimalsMenu.this.analytics.send(MapBuilder.createAppView().build());
                AnimalsMenu.this.finish();
            }
            if (index == 2) {
                // The cats and dogs row and the aquatic row open their own child menus and send no
                // analytics hit here.
                Intent cd = new Intent(AnimalsMenu.this, FlagChildmenu.class);
                returningToMain = false;
                AnimalsMenu.this.startActivity(cd);
                AnimalsMenu.this.finish();
            }
            if (index == 3) {
                Intent fish = new Intent(AnimalsMenu.this, FishChildmenu.class);
                returningToMain = false;
                AnimalsMenu.this.startActivity(fish);
                AnimalsMenu.this.finish();
            }
            if (index == 4) {
                Intent mammals = new Intent(AnimalsMenu.this, ContentShowAnimals.class);
                returningToMain = false;
                mammals.putExtra("itemListName", "animals_orn_small_mammals");
                mammals.putExtra("className", "com.belletia.ava.AnimalsMenu");
                AnimalsMenu.this.startActivity(mammals);
                AnimalsMenu.this.analytics.set("&cd", "and_animals_mammals");
                AnimalsMenu.this.analytics.send(MapBuilder.createAppView().build());
                AnimalsMenu.this.finish();
            }
        }
    }

    @Override
    public void finish() {
        if (this.returningToMain) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submenu);
        this.searchHelper = new CategoryIndex();
        this.searchContainer = (RelativeLayout) findViewById(R.id.search_container);
        SpannableString spelledCorrectlyString = new SpannableString("  ANIMALS");
        spelledCorrectlyString.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 0, spelledCorrectlyString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.analytics = EasyTracker.getInstance(this);
        // The font is loaded from assets/font and applied to the toolbar title text view.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/Roboto_BoldCondensed.ttf");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.title_textview)).setTypeface(typeface);
        this.searchView = (MaterialSearchView) findViewById(R.id.search_view);
        this.searchView.setVoiceSearch(false);
        this.searchView.setCursorDrawable(R.drawable.custom_cursor);
        this.searchView.setEllipsize(true);
        this.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra; results are refreshed only by onQueryTextChange as
                // the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ArrayList newSearchResult;
                // Empty text shows an empty result list instead of searching, which clears earlier
                // results.
                if (newText.equals("")) {
                    newSearchResult = new ArrayList();
                } else {
                    // The search is limited to the "animals" category.
                    newSearchResult = AnimalsMenu.this.searchHelper.searchCategories(newText, AnimalsMenu.this, "animals");
                }
                // A new layout manager and a new adapter are set on each text change, replacing
                // the previous results entirely.
                RecyclerView listView = (RecyclerView) AnimalsMenu.this.findViewById(R.id.listView);
                listView.setLayoutManager(new LinearLayoutManager(AnimalsMenu.this));
                listView.setHasFixedSize(true);
                listView.setAdapter(new SearchResultsAdapter(newSearchResult, AnimalsMenu.this, AnimalsMenu.this));
                return false;
            }
        });
        this.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                Animation fadeInAnimation = AnimationUtils.loadAnimation(AnimalsMenu.this.getApplicationContext(), android.R.anim.fade_in);
                AnimalsMenu.this.searchContainer.startAnimation(fadeInAnimation);
                AnimalsMenu.this.searchContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchViewClosed() {
                // The listener is attached right after startAnimation; it still receives the end
                // callback for this animation.
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(AnimalsMenu.this.getApplicationContext(), android.R.anim.fade_out);
                AnimalsMenu.this.searchContainer.startAnimation(fadeOutAnimation);
                fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation anim) {
                        // Hidden only once the fade-out ends, so the container stays visible while
                        // it animates out.
                        AnimalsMenu.this.searchContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                });
            }
        });
        ((RelativeLayout) findViewById(R.id.title_container)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent exploNation = new Intent(AnimalsMenu.this, MainMenu.class);
                // The title tap goes back to MainMenu with the backward slide.
                AnimalsMenu.this.returningToMain = true;
                AnimalsMenu.this.startActivity(exploNation);
                AnimalsMenu.this.finish();
            }
        });
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.layout1_submenu);
        rl.setBackgroundColor(-11618319);
        ListView lv = (ListView) findViewById(R.id.listview_submenu);
        this.menuAdapter = new SubmenuAdapter2(this);
        this.menuAdapter.setColorScheme(1);
        // The loop with a switch adds the five rows in a fixed order, which must match the indices
        // handled in AnimalsMenuItemClickListener.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    this.menuAdapter.addItem("Animal products (Non-food)", R.drawable.icon_animals_wildlife);
                    break;
                case 1:
                    this.menuAdapter.addItem("Birds", R.drawable.icon_animals_birds);
                    break;
                case 2:
                    this.menuAdapter.addItem("Cats & Dogs", R.drawable.icon_animals_dogscats);
                    break;
                case 3:
                    this.menuAdapter.addItem("Ornamental aquatic animals", R.drawable.icon_animals_fish_kois);
                    break;
                case 4:
                    this.menuAdapter.addItem("Small mammals", R.drawable.icon_animals_smallmammals);
                    break;
                default:
                    break;
            }
        }
        lv.setAdapter(this.menuAdapter);
        lv.setOnItemClickListener(new AnimalsMenuItemClickListener());
        // The Handler is created on the main thread inside onCreate, so disableAnimations runs
        // there about 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimalsMenu.this.menuAdapter.disableAnimations();
            }
        }, 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search view is attached to the inflated action_search item; searchView must already
        // be set from onCreate.
        this.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For key code 4, MainMenu is started and this activity finishes with returningToMain at
        // its current value, which is true unless a row was tapped. The event is still passed to
        // super.
        Intent i = new Intent(this, MainMenu.class);
        switch (keyCode) {
            case 4:
                startActivity(i);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i = new Intent(this, MainMenu.class);
        switch (item.getItemId()) {
            // Item id android.R.id.home returns to MainMenu with the backward slide; every other item
            // goes to super.
            case android.R.id.home:
                this.returningToMain = true;
                startActivity(i);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen hit is sent on every onStart, so it repeats when the activity becomes visible
        // again.
        this.analytics.set("&cd", "and_animals");
        this.analytics.send(MapBuilder.createAppView().build());
    }
}
