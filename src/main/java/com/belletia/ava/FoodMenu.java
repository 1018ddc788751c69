/*
 * Shows the food category screen: a fixed list of headers and items, a search overlay that filters
 * categories as the user types, and navigation back to MainMenu or forward to ContentShowFood.
 * Tapping a row maps its position to an item list name and an analytics screen name, starts
 * ContentShowFood with them and finishes this activity. The returningToMain flag, set by the
 * title, home and row handlers before they call finish, tells finish which slide transition to
 * play. Analytics hits go through one tracker: the food screen in onStart, then the chosen
 * subcategory on a tap.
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
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

public class FoodMenu extends AppCompatActivity {

    ListView submenuList;
    SubmenuAdapter2 submenuAdapter;
    Tracker tracker;

    private MaterialSearchView searchView;
    private RelativeLayout searchContainer;
    /**
     * Created once per activity and reused by every query in the search listener, always with the
     * "food" scope.
     */
    private CategoryIndex itemSearcher;
    /**
     * Starts true, so any exit path that does not set it, such as the back key, plays the backward
     * slide. The row click listener sets it false to slide forward.
     */
    boolean returningToMain = true;

    /**
     * Chooses the transition from returningToMain before handing off to super.finish(), so
     * navigation code must set the flag before it calls finish.
     */
    @Override
    public void finish() {
        // Slide back towards MainMenu, or onward to the content screen
        if (returningToMain) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflates layout
        setContentView(R.layout.submenu);

        itemSearcher = new CategoryIndex();
        searchContainer = findViewById(R.id.search_container);
        // Fetches the analytics tracker that onStart and the row listener send their hits through.
        tracker = EasyTracker.getInstance(this);

        // Gets font and sets as typeface
        final Typeface font = Typeface.createFromAsset(getAssets(), "font/Roboto_BoldCondensed.ttf");

        // Uses our own toolbar as the action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Sets the toolbar background
        toolbar.setBackground(getResources().getDrawable(R.drawable.color_food));

        // Sets custom toolbar title
        TextView title = (TextView) findViewById(R.id.title_textview);
        title.setTypeface(font);
        title.setText("FOOD");

        // Sets custom toolbar icon
        ImageView iconImage = (ImageView) findViewById(R.id.icon_bar_imageview);
        iconImage.setImageResource(R.drawable.icon_food);

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        searchView.setEllipsize(true);

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query shows an empty list instead of searching, so clearing the text
                // also clears the results. Any other text is passed to searchCategories with this
                // activity and the "food" scope.
                ArrayList<CategoryItem> searchResults = (newText.equals("")) ?
                        new ArrayList<CategoryItem>() : itemSearcher.searchCategories(newText, FoodMenu.this, "food");
                // A new layout manager and adapter are set on every text change, so the
                // RecyclerView shows only the results for the latest text. Submitting the query
                // does nothing beyond returning false.
                final RecyclerView listView = (RecyclerView) findViewById(R.id.listView);
                listView.setLayoutManager(new LinearLayoutManager(FoodMenu.this));
                listView.setHasFixedSize(true);
                listView.setAdapter(new SearchResultsAdapter(searchResults, FoodMenu.this, FoodMenu.this));
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // Plays the fade-in animation when the search overlay opens.
                Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
                searchContainer.startAnimation(fadeIn);
                // Made visible right after the fade starts, so the fade-in can be seen.
                searchContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchViewClosed() {
                Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
                searchContainer.startAnimation(fadeOut);
                // Hiding waits for the end of the fade-out. Setting GONE at once would cut the
                // animation off.
                fadeOut.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        searchContainer.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Tapping the title returns to the main menu
        RelativeLayout titleContainer = findViewById(R.id.title_container);
        titleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent;

                intent = new Intent(FoodMenu.this, MainMenu.class);
                // Sets the flag so finish plays the backward slide, then opens MainMenu and closes
                // this screen.
                returningToMain = true;
                startActivity(intent);
                finish();
            }
        });

        tracker = EasyTracker.getInstance(this);

        // Overrides background colour of the page
        RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.layout1_submenu);
        layout1.setBackgroundColor(0xffe96254);

        // Instantiates custom adapter for submenu ListView
        submenuList = (ListView) findViewById(R.id.listview_submenu);
        // Held in a field because the delayed Runnable below reaches the adapter after onCreate
        // returns.
        submenuAdapter = new SubmenuAdapter2(this);

        // Sets which colour scheme to use, as defined in submenuAdapter.setColorScheme()
        submenuAdapter.setColorScheme(0);

        // Each index adds exactly one entry, so list positions follow the case numbers: headers at
        // 0, 2, 4, 9 and 11, and items at the rest. FoodItemClickListener relies on this order, so
        // adding or moving an entry also means updating its row cases.
        for (int i = 0; i < 15; i++) {
            switch (i) {
                case 0:
                    submenuAdapter.addHeader("EGGS");
                    break;
                case 1:
                    submenuAdapter.addIconItem("Fresh chicken eggs", R.drawable.icon_food_eggs);
                    break;
                case 2:
                    submenuAdapter.addHeader("FRUITS AND VEGETABLES");
                    break;
                case 3:
                    submenuAdapter.addIconItem("Fresh fruits and vegetables", R.drawable.icon_food_vegetables);
                    break;
                case 4:
                    submenuAdapter.addHeader("MEAT");
                    break;
                case 5:
                    submenuAdapter.addItem("Beef", R.drawable.icon_food_beef);
                    break;
                case 6:
                    submenuAdapter.addItem("Mutton", R.drawable.icon_food_mutton);
                    break;
                case 7:
                    submenuAdapter.addItem("Pork", R.drawable.icon_food_pork);
                    break;
                case 8:
                    submenuAdapter.addIconItem("Poultry", R.drawable.icon_food_poultry);
                    break;
                case 9:
                    submenuAdapter.addHeader("OTHER FOOD");
                    break;
                case 10:
                    submenuAdapter.addIconItem("Other food", R.drawable.icon_food_processed);
                    break;
                case 11:
                    submenuAdapter.addHeader("SEAFOOD");
                    break;
                case 12:
                    submenuAdapter.addItem("Fresh & frozen oysters", R.drawable.icon_food_oysters);
                    break;
                case 13:
                    submenuAdapter.addItem("Frozen cooked crabmeat & prawn meat", R.drawable.icon_food_prawn);
                    break;
                case 14:
                    submenuAdapter.addIconItem("Other seafood", R.drawable.icon_food_fish);
                    break;
            }
        }

        submenuList.setAdapter(submenuAdapter);
        submenuList.setOnItemClickListener(new FoodMenu.FoodItemClickListener());

        // Disables animations in the ListView one second after creation
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler is created in onCreate, so this Runnable runs on the UI thread one
                // second later, where touching the adapter is allowed.
                submenuAdapter.disableAnimations();
            }
        }, 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Binding the search view to the action_search item lets that toolbar item open the
        // overlay. searchView is already set, because onCreate runs before the options menu is
        // created.
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent intent = new Intent(this, MainMenu.class);

        switch (keyCode) {
            // The back key opens a new MainMenu and finishes without touching returningToMain,
            // which normally still holds its default true and so plays the backward slide. The
            // event is still passed to super afterwards.
            case KeyEvent.KEYCODE_BACK:
                startActivity(intent);
                finish();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button is consumed by returning true. Any other item returns whatever the
        // superclass reports.
        boolean result = true;
        Intent intent = new Intent(this, MainMenu.class);

        switch (item.getItemId()) {
            case android.R.id.home:
                returningToMain = true;
                startActivity(intent);
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // "&cd" is the screen-name field, so setting it before send tags this app-view hit as the
        // food screen. onStart runs each time the activity comes back into view, so each visit
        // sends one hit.
        tracker.set("&cd", "and_food");
        tracker.send(MapBuilder.createAppView().build());
    }

    /**
     * Turns a tapped list position into the item list, analytics screen name and forward
     * transition used for ContentShowFood.
     */
    class FoodItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
            final Intent intent;
            intent = new Intent(FoodMenu.this, ContentShowFood.class);
            // Cleared before the row is checked, so it stays false even when a header is tapped
            // and no case matches.
            returningToMain = false;

            // Set row mapping as per menu display
            int row = position + 1;

            // Example: "Beef" was added at index 5, so a tap there gives row 6 and food_meat_beef.
            // Header rows 1, 3, 5, 10 and 12 have no case, so tapping a header starts nothing.
            switch (row) {
                // Each case passes the item list name and this class's name, starts
                // ContentShowFood, tags a hit with the subcategory screen name, and then finishes
                // with the forward slide.
                case 2:
                    intent.putExtra("itemListName", "food_eggs_chicken_eggs");
                    intent.putExtra("className", "com.belletia.ava.FoodMenu");
                    startActivity(intent);
                    tracker.set("&cd", "and_food_eggs");
                    tracker.send(MapBuilder.createAppView().build());
                    finish();
                    break;
                case 4:
                    intent.putExtra("itemListName", "food_fruits_vegetables");
                    intent.putExtra("className", "com.belletia.ava.FoodMenu");
                    startActivity(intent);
                    tracker.set("&cd", "and_food_fresh");
                    tracker.send(MapBuilder.createAppView().build());
                    finish();
                    break;
                case 6:
                    intent.putExtra("itemListName", "food_meat_beef");
                    intent.putExtra("className", "com.belletia.ava.FoodMenu");
                    startActivity(intent);
                    tracker.set("&cd", "and_food_beef");
                    tracker.send(MapBuilder.createAppView().build());
                    finish();
                    break;
                case 7:
                    intent.putExtra("itemListName", "food_meat_mutton");
                    intent.putExtra("className", "com.belletia.ava.FoodMenu");
                    startActivity(intent);
                    tracker.set("&cd", "and_food_mutton");
                    tracker.send(MapBuilder.createAppView().build());
                    finish();
                    break;
                case 8:
                    intent.putExtra("itemListName", "food_meat_pork");
                    intent.putExtra("className", "com.belletia.ava.FoodMenu");
                    startActivity(intent);
                    tracker.set("&cd", "and_food_pork");
                    tracker.send(MapBuilder.createAppView().build());
                    finish();
                    break;
                case 9:
                    intent.putExtra("itemListName", "food_meat_poultry");
                    intent.putExtra("className", "com.belletia.ava.FoodMenu");
                    startActivity(intent);
                    tracker.set("&cd", "and_food_poultry");
                    tracker.send(MapBuilder.createAppView().build());
                    finish();
                    break;
                case 11:
                    intent.putExtra("itemListName", "food_pf_products");
                    intent.putExtra("className", "com.belletia.ava.FoodMenu");
                    startActivity(intent);
                    tracker.set("&cd", "and_food_frozen");
                    tracker.send(MapBuilder.createAppView().build());
                    finish();
                    break;
                case 13:
                    intent.putExtra("itemListName", "food_seafood_oyster");
                    intent.putExtra("className", "com.belletia.ava.FoodMenu");
                    startActivity(intent);
                    tracker.set("&cd", "and_food_oysters");
                    tracker.send(MapBuilder.createAppView().build());
                    finish();
                    break;
                case 14:
                    intent.putExtra("itemListName", "food_seafood_crabmeat");
                    intent.putExtra("className", "com.belletia.ava.FoodMenu");
                    startActivity(intent);
                    tracker.set("&cd", "and_food_crabmeat");
                    tracker.send(MapBuilder.createAppView().build());
                    finish();
                    break;
                case 15:
                    intent.putExtra("itemListName", "food_seafood_fish");
                    intent.putExtra("className", "com.belletia.ava.FoodMenu");
                    startActivity(intent);
                    tracker.set("&cd", "and_food_fish");
                    tracker.send(MapBuilder.createAppView().build());
                    finish();
                    break;
            }
        }
    }
}
