/*
 * Shows the plants submenu, with a themed toolbar, a list of plant categories under headings and
 * an in-page search bar. Each choice goes either to ContentShowPlant or back to MainMenu. onCreate
 * fills a SubmenuAdapter2 with headers and items in a fixed order, and the click listener maps
 * list positions back onto that order to pick an item list key. Navigation handlers set the shared
 * goingBack flag before calling finish, and the overridden finish reads it to choose the slide
 * direction. Analytics screen views are sent each time the activity starts and again when a
 * category is opened.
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

public class PlantsMenu extends AppCompatActivity {

	SubmenuAdapter2 submenuAdapter;
	Tracker analytics;

	private MaterialSearchView searchView;
	/**
	 * Read by finish to pick the exit animation: true slides back toward the main menu, false
	 * slides forward into content. It starts true, so a finish with no earlier change slides back.
	 */
	boolean goingBack = true;

	private CategoryIndex searchHelper;
	private RelativeLayout searchContainer;

	public void bottonEvent(View v) {
		Intent mainMenu = new Intent(this, MainMenu.class);
	}

	/**
	 * Case numbers are the onCreate loop index plus one. Header rows at loop indices 0, 3, 6, 8
	 * and 12 arrive as positions 1, 4, 7, 9 and 13, fall to the default and do nothing. Reordering
	 * the rows in onCreate needs matching changes here.
	 */
	class PlantsMenuItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Intent showPlantsMenu = new Intent(PlantsMenu.this,
					ContentShowPlant.class);
			// Set before the switch, so finish in any case below uses the forward slide. It is
			// also set when a header is tapped, even though nothing is opened then.
			goingBack = false;
			// Example: "Soil" is added at loop index 11, arrives as arg2 11 and becomes position
			// 12, which opens "plants_potting_soil".
			int position = arg2 + 1;

			switch (position) {
			case 2:
				showPlantsMenu.putExtra("itemListName", "plants_cutflowers" );
				// ContentShowPlant receives this activity's class name alongside the item list
				// key; every case passes the same name.
				showPlantsMenu.putExtra("className", "com.belletia.ava.PlantsMenu" );
				startActivity(showPlantsMenu);
				// The tracker keeps the last screen name set, so this replaces the "and_plants"
				// name set in onStart before the view is sent.
				analytics.set("&cd", "and_plants_cutflowers");
				analytics.send(MapBuilder.createAppView().build());
				// Removes this menu once the content screen has been started.
				finish();
				break;
			case 3:
				showPlantsMenu.putExtra("itemListName", "plants_cutfoliages" );
				showPlantsMenu.putExtra("className",  "com.belletia.ava.PlantsMenu");
				startActivity(showPlantsMenu);
				analytics.set("&cd", "and_plants_cutfoliages");
				analytics.send(MapBuilder.createAppView().build());
				finish();
				break;
			case 5:
				showPlantsMenu.putExtra("itemListName", "plants_withpotting" );
				showPlantsMenu.putExtra("className", "com.belletia.ava.PlantsMenu" );
				startActivity(showPlantsMenu);
				analytics.set("&cd", "and_plants_wpm");
				analytics.send(MapBuilder.createAppView().build());
				finish();
				break;
			case 6:
				showPlantsMenu.putExtra("itemListName", "plants_withoutpotting" );
				showPlantsMenu.putExtra("className", "com.belletia.ava.PlantsMenu" );
				startActivity(showPlantsMenu);
				analytics.set("&cd", "and_plants_wopm");
				analytics.send(MapBuilder.createAppView().build());
				finish();
				break;
			case 8:
				showPlantsMenu.putExtra("itemListName", "plants_plantpdt");
				showPlantsMenu.putExtra("className", "com.belletia.ava.PlantsMenu" );
				startActivity(showPlantsMenu);
				analytics.set("&cd", "and_plants_pp");
				analytics.send(MapBuilder.createAppView().build());
				finish();
				break;
			case 10:
				showPlantsMenu.putExtra("itemListName", "plants_potting_compost");
				showPlantsMenu.putExtra("className", "com.belletia.ava.PlantsMenu" );
				startActivity(showPlantsMenu);
				analytics.set("&cd", "and_plants_compost");
				analytics.send(MapBuilder.createAppView().build());
				finish();
				break;
			case 11:
				showPlantsMenu.putExtra("itemListName", "plants_potting_peat");
				showPlantsMenu.putExtra("className", "com.belletia.ava.PlantsMenu" );
				startActivity(showPlantsMenu);
				analytics.set("&cd", "and_plants_peat");
				analytics.send(MapBuilder.createAppView().build());
				finish();
				break;
			case 12:
				showPlantsMenu.putExtra("itemListName", "plants_potting_soil");
				showPlantsMenu.putExtra("className", "com.belletia.ava.PlantsMenu" );
				startActivity(showPlantsMenu);
				analytics.set("&cd", "and_plants_soil");
				analytics.send(MapBuilder.createAppView().build());
				finish();
				break;
			case 14:
				showPlantsMenu.putExtra("itemListName", "plants_seeds" );
				showPlantsMenu.putExtra("className", "com.belletia.ava.PlantsMenu" );
				startActivity(showPlantsMenu);
				analytics.set("&cd", "and_plants_seeds");
				analytics.send(MapBuilder.createAppView().build());
				finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Calls overridePendingTransition before super.finish: slide_in_left with slide_out_right when
	 * goingBack is true, slide_in_right with slide_out_left otherwise.
	 */
	@Override
	public void finish() {
		if (goingBack) {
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

		searchHelper = new CategoryIndex();
		searchContainer = (RelativeLayout)findViewById(R.id.search_container);

		/* google analytics */
		analytics = EasyTracker.getInstance(this);


		// Bold condensed Roboto loaded from the assets folder; in this class it is applied only to
		// the title text.
		Typeface farsan = Typeface.createFromAsset(getAssets(),
				"font/Roboto_BoldCondensed.ttf");

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setBackground(getResources().getDrawable(
				R.drawable.color_plants));

		TextView titleTextView = (TextView)findViewById(R.id.title_textview);
		titleTextView.setTypeface(farsan);
		titleTextView.setText("PLANTS");

		ImageView iconImageView = (ImageView)findViewById(R.id.icon_bar_imageview);
		iconImageView.setImageResource(R.drawable.icon_plants);


		// search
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
				// Results are rebuilt on every keystroke rather than on submit. An empty query
				// yields an empty list, which clears the results on screen.
				ArrayList searchResults;
				if (!newText.equals("")) {
					// Passes the section key "plants"; SearchAllActivity passes "all" and
					// SubstancesMenu passes "drugs" to the same method.
					searchResults = searchHelper.searchCategories(newText, PlantsMenu.this, "plants");
				} else {
					searchResults = new ArrayList();
				}
				// A new layout manager and a new SearchResultsAdapter are attached on each call.
				// setHasFixedSize tells RecyclerView that content changes do not change its own
				// size.
				RecyclerView recyclerView = (RecyclerView)findViewById(R.id.listView);
				RecyclerView.LayoutManager layoutManger = new LinearLayoutManager(PlantsMenu.this);
				recyclerView.setLayoutManager(layoutManger);
				recyclerView.setHasFixedSize(true);
				RecyclerView.Adapter adapter = new SearchResultsAdapter(searchResults, PlantsMenu.this, PlantsMenu.this);
				recyclerView.setAdapter(adapter);

				return false;
			}
		});

		searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
			@Override
			public void onSearchViewShown() {
				Animation fadein = AnimationUtils.loadAnimation(PlantsMenu.this.getApplicationContext(), android.R.anim.fade_in);
				searchContainer.startAnimation(fadein);
				searchContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSearchViewClosed() {
				Animation fadeout = AnimationUtils.loadAnimation(PlantsMenu.this.getApplicationContext(), android.R.anim.fade_out);
				searchContainer.startAnimation(fadeout);
				// Visibility changes only in onAnimationEnd, so the container stays on screen
				// until the fade-out finishes instead of vanishing at once.
				fadeout.setAnimationListener(
						new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								searchContainer.setVisibility(View.GONE);
							}
						});
			}
		});

		// Tapping the title area returns to the main menu with the backward slide.
		RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title_container);
		titleBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainMenu = new Intent(PlantsMenu.this, MainMenu.class);
				// Reset here because a tap on a header row can leave goingBack false without
				// leaving this screen.
				goingBack = true;
				startActivity(mainMenu);
				finish();
			}
		});

		// google analytics
		analytics = EasyTracker.getInstance(this);

		// set layout

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout1_submenu);
		layout.setBackgroundColor(0xFF44B85D);

		// code used to set the ListView through Adapter
		ListView submenuListView2 = (ListView) findViewById(R.id.listview_submenu);
		submenuAdapter = new SubmenuAdapter2(this);
		submenuAdapter.setColorScheme(2);


		// Each loop index fixes one row's position, which PlantsMenuItemClickListener relies on.
		// In each group the last row is added with addIconItem and any earlier rows with addItem.
		for (int i = 0; i < 14; i++) {

			switch (i) {
			case 0:
				submenuAdapter.addHeader("Cut flowers and foliages");
				break;
			case 1:
				submenuAdapter.addItem("Cut flowers", 
						R.drawable.icon_plants_cutflowers);
				break;
			case 2:
				submenuAdapter.addIconItem("Cut foliages", 
						R.drawable.icon_plants_cutfoliages);
				break;
			case 3:
				submenuAdapter.addHeader("Ornamental plants");
				break;
			case 4:
				submenuAdapter.addItem("Ornamental plants with potting medium", 
						R.drawable.icon_plants_ornamentalwith);
				break;
			case 5:
				submenuAdapter.addIconItem("Ornamental plants without potting medium", 
						R.drawable.icon_plants_ornamentalwithout);
				break;
			case 6:
				submenuAdapter.addHeader("Plant products");
				break;
			case 7:
				submenuAdapter.addIconItem("Plant products", 
						R.drawable.icon_plants_plantproducts);
				break;
			case 8:
				submenuAdapter.addHeader("Potting medium and fertilisers");
				break;
			case 9:
				submenuAdapter.addItem("Compost or organic fertilisers", 
						R.drawable.icon_plants_fertilisers);
				break;
			case 10:
				submenuAdapter.addItem("Peat moss, sphagnam moss, coconut moss and bark", 
						R.drawable.icon_plants_peatmoss);
				break;
			case 11: 
				submenuAdapter.addIconItem("Soil", 
						R.drawable.icon_plants_soil);
				break;
			case 12:
				submenuAdapter.addHeader("Seeds");
				break;
			case 13:
				submenuAdapter.addIconItem("Seeds", 
						R.drawable.icon_plants_seeds);
				break;

			}
		}

		// The adapter is attached only after all fourteen rows are added, and then the click
		// listener is set.
		submenuListView2.setAdapter(submenuAdapter);
		submenuListView2.setOnItemClickListener(new PlantsMenuItemClickListener());


		// turn off the list animations after one second
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				submenuAdapter.disableAnimations();
			}
		}, 1000);


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Binds the search view to the action_search menu item. This relies on searchView having
		// been assigned in onCreate, which runs before this method.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		MenuItem item = menu.findItem(R.id.action_search);
		searchView.setMenuItem(item);
		return true;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key this starts MainMenu and finishes with whatever goingBack holds, and
		// the event still goes on to super.onKeyDown. Other keys go straight to super.
		Intent mainMenu = new Intent(this, MainMenu.class);

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			startActivity(mainMenu);
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home (up) arrow mirrors the title bar tap. Every other item, including the search
		// action, is passed to the superclass, and its result is returned.
		Intent mainMenu = new Intent(this, MainMenu.class);
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			goingBack = true;
			startActivity(mainMenu);
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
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
		// Runs on every start, including returns from the background. The screen name stays on the
		// tracker until a category tap sets another one.
		analytics.set("&cd", "and_plants");
		analytics.send(MapBuilder.createAppView().build());
	}

}
