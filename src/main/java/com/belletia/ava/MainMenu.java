/*
 * Builds the home screen: a vertical list of nine category tiles, a toolbar with a search action,
 * and a search overlay that lists matching categories as the user types. onCreate first asks for
 * the two location permissions and starts LocationChecker once they are granted. It then wires the
 * views and inflates one tile per entry of the parallel menuTitles and menuIcons arrays. Each tile
 * starts its own activity and then finishes this one, so the home screen leaves the back stack;
 * two tiles also record an analytics screen view. onCreateOptionsMenu later attaches the toolbar's
 * search item to the search view set up in onCreate.
 */
package com.belletia.ava;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

import rx.functions.Action1;

public class MainMenu extends AppCompatActivity {
	LinearLayout contentLayout;
	/**
	 * Created once in onCreate and queried on every non-empty keystroke with the scope "all"; its
	 * results feed a new SearchResultsAdapter each time.
	 */
	private CategoryIndex searchHelper;
	private MaterialSearchView searchView;
	ImageView searchImageView;
	/**
	 * Holds the search results list; it fades in when search opens and becomes GONE only after the
	 * fade-out finishes.
	 */
	private RelativeLayout searchContainer;
  private TextView titleView;
	com.tbruyelle.rxpermissions.RxPermissions permissionHelper;

  BounceScrollView scrollView;

	/**
	 * Assigned in onCreate before the tile loop runs, so the dutiable and pet food click handlers
	 * always find it set.
	 */
	Tracker analytics;

	// Initialization of all menu items
	private String [] menuTitles = {
                                  "ANIMALS",
		                              "DRUGS & MEDICINE",
		                              "DUTIABLE GOODS",
		                              "FOOD",
		                              "PET FOOD",
                                  "PLANTS",
                                  "WEAPONS",
                                  "TRAVEL UPDATES",
                                  "MORE"
  };

  /**
   * Parallel to menuTitles: index i gives the title, the icon and the switch case in onCreate for
   * the same tile, so both arrays need the same length and order; a shorter icon array would throw
   * ArrayIndexOutOfBoundsException in the tile loop.
   */
  private Integer [] menuIcons = {
  		                            R.drawable.icon_animals,
  		                            R.drawable.icon_substances,
  		                            R.drawable.icon_dutiable,
  		                            R.drawable.icon_food,
  		                            R.drawable.icon_petfood,
                                  R.drawable.icon_plants,
  		                            R.drawable.icon_weapons,
                                  R.drawable.icon_updates,
                                  R.drawable.icon_settings
}; 

  /**
   * Every tile handler calls this right after startActivity, so leaving the home screen through a
   * tile always uses the slide-in-right, slide-out-left pair.
   */
  @Override
  public void finish() {
	  overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	  super.finish();
  }

  /************************* Location Permission **************************/
  private void requestLocationPermission(){

    // Ask for both location permissions; start the location service once granted
      permissionHelper.request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
              .subscribe(new Action1<Boolean>() {
                  @Override
                  public void call(Boolean granted) {
                      // A refusal only shows a short toast; nothing stores the answer, so the
                      // request is made again the next time onCreate runs.
                      if (granted) {
                          startLocationService();
                      } else {
                          Toast.makeText(getApplicationContext(), "Please enable location services", Toast.LENGTH_SHORT).show();
                      }
                  }
              });
  }

  /**
   * Starts LocationChecker as a started service; here it is reached from the permission callback,
   * so it runs only after the grant arrives.
   */
  void startLocationService(){
    Intent intent = new Intent(MainMenu.this, LocationChecker.class);
    startService(intent);
  }

  @Override
  public void onBackPressed() {

      // With search open, the first back press only closes the overlay and keeps the activity;
      // back reaches the default handling only once search is closed.
      if (searchView.isSearchOpen()) {
          searchView.closeSearch();
      } else {
          super.onBackPressed();
      }

  }

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.mainmenu);

    // The helper is bound to this activity and must exist before requestLocationPermission
    // subscribes, which is why it is created before any view lookup.
    permissionHelper = new com.tbruyelle.rxpermissions.RxPermissions(this);
    requestLocationPermission();

    Log.d("ACT", "onCreate: service started");

    searchHelper = new CategoryIndex();

    searchImageView = (ImageView)findViewById(R.id.search_imageview);
    contentLayout = (LinearLayout) findViewById(R.id.content_linear_layout);
    searchContainer = (RelativeLayout) findViewById(R.id.search_container);
    scrollView = (BounceScrollView) findViewById(R.id.list);
    // bringToFront moves the tile list above its siblings in the same parent, so it draws over
    // them.
    scrollView.bringToFront();
	  // Loaded once from assets and shared by both title views and every tile's text, instead of
	  // being loaded once per tile.
	  Typeface type = Typeface.createFromAsset(getAssets(),"font/Roboto_BoldCondensed.ttf");

        titleView = (TextView) findViewById(R.id.titel_mainmenu);
        titleView.setTypeface(type);

    Toolbar toolbar =(Toolbar)findViewById(R.id.toolbar);
	  // Makes this toolbar the action bar, which is where onCreateOptionsMenu later inflates the
	  // search item.
	  setSupportActionBar(toolbar);

    TextView titleTextView = (TextView)findViewById(R.id.title_textview);
	  titleTextView.setTypeface(type);

    /********** Search View ************/
    searchView = (MaterialSearchView) findViewById(R.id.search_view);
    // Voice search is turned off, so the overlay offers typed input only.
    searchView.setVoiceSearch(false);

    searchView.setCursorDrawable(R.drawable.custom_cursor);
    searchView.setEllipsize(true);

    searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
          // Submitting the query adds nothing. Results are already refreshed on every text change
          // in onQueryTextChange.
          return false;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
          // An empty query keeps this empty list instead of searching, so clearing the text also
          // clears the results shown.
          ArrayList searchResults = new ArrayList();

          if (!newText.equals("")) {
              searchResults = searchHelper.searchCategories(newText, MainMenu.this, "all");
          }

          // Each keystroke looks the RecyclerView up again and replaces its layout manager and
          // adapter with new ones built from the latest results; typing "fo" and then "foo" builds
          // two adapters, and the second replaces the first.
          RecyclerView recyclerView = (RecyclerView) findViewById(R.id.listView);
          recyclerView.setLayoutManager(new LinearLayoutManager(MainMenu.this));
          recyclerView.setHasFixedSize(true);
          RecyclerView.Adapter adapter = new SearchResultsAdapter(searchResults, MainMenu.this, MainMenu.this);
          recyclerView.setAdapter(adapter);
          return false;
      }
    });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

                Animation fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
                searchContainer.startAnimation(fadeInAnim);
                // Made visible right after the fade-in starts, so the container appears through
                // the animation.
                searchContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSearchViewClosed() {
                Animation fadeoutAnim = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
                searchContainer.startAnimation(fadeoutAnim);

                // Visibility changes to GONE only in onAnimationEnd, so the container stays on
                // screen while it fades; hiding it at once would cut the fade short.
                fadeoutAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        searchContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        analytics = EasyTracker.getInstance(this);

        // Opens DefaultActivity without finishing, so back returns to the home screen, unlike the
        // tiles.
        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent listIntent = new Intent (MainMenu.this, DefaultActivity.class);
                startActivity(listIntent);
            }
        });

    LayoutInflater inflater = getLayoutInflater();

    // One pass per title; for i = 2 the tile gets "DUTIABLE GOODS", icon_dutiable, the
    // color_dutiable background and a handler that opens ContentShowDutiable.
    for (int i = 0; i < menuTitles.length; i++) {

        // Get inflated layout view:
        final RelativeLayout linear_layout_inflatable = (RelativeLayout) inflater.inflate(R.layout.listview_custom_mainmenu, contentLayout, false);

        // Get inflated layout's TextView and set text:
        TextView tv = (TextView) linear_layout_inflatable.findViewById(R.id.textView_mainmenu);
        tv.setText(menuTitles[i]); //set text according to the string loaded earlier
        ((TextView) linear_layout_inflatable.findViewById(R.id.textView_mainmenu)).setTypeface(type);
        ((TextView) linear_layout_inflatable.findViewById(R.id.textView_mainmenu)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);

          //set image accordingly
          ImageView iv = (ImageView) linear_layout_inflatable.findViewById(R.id.imageView_mainmenu);
          iv.setImageResource(menuIcons[i]); //set image according to icons loaded earlier

          // The index picks the tile's background and target; an index without a case falls to
          // default and gets neither a background nor a click handler.
          switch (i) {
                case (0):
                    View bgViewAnim = linear_layout_inflatable.findViewById(R.id.background_view);
                    bgViewAnim.setBackgroundResource(R.drawable.color_animals);
                    linear_layout_inflatable.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        Intent listIntent = new Intent(MainMenu.this, AnimalsMenu.class);
                        startActivity(listIntent);
                        // Calling finish after startActivity removes the home screen from the
                        // stack and plays the slide pair set in finish().
                        finish();
                      }
                    });
                    break;
                case (1):
                    View bgViewSub =  linear_layout_inflatable.findViewById(R.id.background_view);
                    bgViewSub.setBackgroundResource(R.drawable.color_substances);
                    linear_layout_inflatable.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        Intent listIntent = new Intent(MainMenu.this, SubstancesMenu.class);
                        startActivity(listIntent);
                        finish();
                      }
                    });
                    break;
                case (2):
                    View bgViewDuit =  linear_layout_inflatable.findViewById(R.id.background_view);
                    bgViewDuit.setBackgroundResource(R.drawable.color_dutiable);
                    linear_layout_inflatable.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        Intent listIntent = new Intent(MainMenu.this, ContentShowDutiable.class);
                        listIntent.putExtra("itemListName","dutiable_goods");
                        startActivity(listIntent);

                        // For analytics
                        analytics.set("&cd","and_dutiable");
                        // Sets the screen name first, then sends one hit built from
                        // MapBuilder.createAppView().
                        analytics.send(MapBuilder.createAppView().build());

                        finish();
                      }
                    });
                    break;
                case (3):
                    View bgViewFood =  linear_layout_inflatable.findViewById(R.id.background_view);
                    bgViewFood.setBackgroundResource(R.drawable.color_food);
                    linear_layout_inflatable.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent listIntent = new Intent(MainMenu.this, FoodMenu.class);
                            startActivity(listIntent);
                            finish();
                        }
                    });
                    break;
                case (4):
                    View bgViewPetfood =  linear_layout_inflatable.findViewById(R.id.background_view);
                    bgViewPetfood.setBackgroundResource(R.drawable.color_petfood);
                    linear_layout_inflatable.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        Intent listIntent = new Intent(MainMenu.this, ContentShowPetFood.class);
                        // Unlike most tiles, pet food goes straight to a content list, keyed
                        // "petfood_content", rather than to a submenu.
                        listIntent.putExtra("itemListName","petfood_content");
                        startActivity(listIntent);

                        // For analytics
                        analytics.set("&cd","and_petfood");
                        // Same two-step hit as the dutiable tile: the &cd value set just before is
                        // what this send reports.
                        analytics.send(MapBuilder.createAppView().build());

                        finish();
                      }
                    });
                    break;
                case (5):
                    View bgViewPlant =   linear_layout_inflatable.findViewById(R.id.background_view);
                    bgViewPlant.setBackgroundResource(R.drawable.color_plants);
                    linear_layout_inflatable.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        Intent listIntent = new Intent(MainMenu.this, PlantsMenu.class);
                        startActivity(listIntent);
                        finish();
                      }
                    });
                    break;
                case (6):
                    View bgViewWeapon =   linear_layout_inflatable.findViewById(R.id.background_view);
                    bgViewWeapon.setBackgroundResource(R.drawable.color_weapon);
                    linear_layout_inflatable.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent listIntent = new Intent(MainMenu.this, WeaponMenu.class);
                            startActivity(listIntent);
                            finish();
                        }
                    });
                    break;
                case (7):
                    View bgViewUpdate =   linear_layout_inflatable.findViewById(R.id.background_view);
                    bgViewUpdate.setBackgroundResource(R.drawable.color_update);
                    linear_layout_inflatable.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent listIntent = new Intent(MainMenu.this, UpdateMenu.class);
                            startActivity(listIntent);
                            finish();
                        }
                    });
                    break;
                case (8):
                    View bgViewMore =   linear_layout_inflatable.findViewById(R.id.background_view);
                    bgViewMore.setBackgroundResource(R.drawable.color_setting);
                    linear_layout_inflatable.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent listIntent = new Intent(MainMenu.this, MoreMenu.class);
                            startActivity(listIntent);
                            finish();
                        }
                    });
                    break;
                default:
                    break;
            }

      // Tiles are inflated with attachToRoot false, so each is added here only after its text,
      // icon, background and listener are set; inflating with true would return contentLayout
      // itself and the RelativeLayout cast would fail.
      contentLayout.addView(linear_layout_inflatable);

	}

}

  /************************* Search View **************************/

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Runs after onCreate, so searchView is already set; setMenuItem ties the toolbar's search
	// action to the overlay, and returning true lets the menu show.
	getMenuInflater().inflate(R.menu.menu_main, menu);
    MenuItem item = menu.findItem(R.id.action_search);
    searchView.setMenuItem(item);

    return true;
}

	/**
	 * Adds nothing beyond the default resume behaviour.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
}
