/*
 * Shows three weapon categories in a ListView through SubmenuAdapter2 and offers a search view
 * whose results appear in a RecyclerView inside a fading container. Each text change queries
 * CategoryIndex with the weapons key and installs a fresh SearchResultsAdapter. Tapping a category
 * opens ContentShowWeapons with that category's list name and this class's name, records a screen
 * view and finishes this activity. The title, Up button and back key return to MainMenu, and
 * finish uses navigatingBack to pick the slide direction.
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

/**
 * Displays a list of the weapon categories.
 */
public class WeaponMenu extends AppCompatActivity {

	Tracker analyticsTracker;
	SubmenuAdapter2 weaponAdapter;
	/**
	 * Set false just before a category opens, so finish then uses the forward transition; the
	 * return paths set or keep it true.
	 */
	boolean navigatingBack = true;
	private MaterialSearchView searchView;
	/**
	 * Runs category searches for the query text; created in onCreate before any query listener can
	 * fire.
	 */
	private CategoryIndex searchHelper;
	/**
	 * Holds the search results; shown with a fade-in when the search view opens and hidden once
	 * the fade-out ends.
	 */
	private RelativeLayout searchContainer;

	@Override
	public void finish() {
		if (navigatingBack) {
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
		searchContainer = (RelativeLayout) findViewById(R.id.search_container);

		// Retrieve a Tracker instance for Analytics.
		analyticsTracker = EasyTracker.getInstance(this);

		Typeface tf = Typeface.createFromAsset(getAssets(), "font/Roboto_BoldCondensed.ttf");

		// Use the layout's Toolbar as the action bar.
		Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(myToolbar);

		// Set custom background for the toolbar.
		myToolbar.setBackground(getResources().getDrawable(R.drawable.color_weapon));

		// Set custom font and icon for the toolbar.
		TextView toolbarTextView = (TextView) findViewById(R.id.title_textview);
		toolbarTextView.setTypeface(tf);
		toolbarTextView.setText("WEAPONS");

		ImageView toolbarImageView = (ImageView) findViewById(R.id.icon_bar_imageview);
		toolbarImageView.setImageResource(R.drawable.icon_weapons);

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

				ArrayList<CategoryItem> listData;

				// If no search term is entered, do not display search results
				if (newText.equals("")) {
					// An empty list still gets an adapter below, which clears results left from an
					// earlier query.
					listData = new ArrayList<>();
				} else {
					// Non-empty text is matched through CategoryIndex using the weapons key and
					// this activity as context.
					listData = searchHelper.searchCategories(newText, WeaponMenu.this, "weapons");
				}

				// Show the search results in the RecyclerView.
				RecyclerView recyclerView = (RecyclerView) findViewById(R.id.listView);
				// Layout manager and adapter are replaced on every text change, so no result state
				// carries over between queries.
				recyclerView.setLayoutManager(new LinearLayoutManager(WeaponMenu.this));
				recyclerView.setHasFixedSize(true);
				SearchResultsAdapter adapter = new SearchResultsAdapter(listData, WeaponMenu.this, WeaponMenu.this);
				recyclerView.setAdapter(adapter);

				return false;
			}
		});

		searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
			@Override
			public void onSearchViewShown() {
				Animation animationDown = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
				searchContainer.startAnimation(animationDown);
				searchContainer.setVisibility(View.VISIBLE);

			}

			@Override
			public void onSearchViewClosed() {
				Animation animationDown = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
				searchContainer.startAnimation(animationDown);
				// Hiding waits for the fade-out to end; setting GONE at once would cut off the
				// animation.
				animationDown.setAnimationListener(new Animation.AnimationListener() {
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

		RelativeLayout titleContainer = (RelativeLayout) findViewById(R.id.title_container);
		titleContainer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentSubmenu = new Intent(WeaponMenu.this, MainMenu.class);
				navigatingBack = true;
				startActivity(intentSubmenu);
				finish();
			}
		});

		// Retrieve a Tracker instance for Analytics.
		analyticsTracker = EasyTracker.getInstance(this);

		// Set background color of the content view.
		RelativeLayout submenuLayout = (RelativeLayout) findViewById(R.id.layout1_submenu);
		submenuLayout.setBackgroundColor(0xFFFAA847);

		// Initialize a list view.
		ListView submenuListView = (ListView) findViewById(R.id.listview_submenu);

		// Initialize the custom adapter and configure it.
		weaponAdapter = new SubmenuAdapter2(this);
		weaponAdapter.setColorScheme(5);

		// Rows are added in the order controlled, permissible, prohibited, which the click
		// listener maps back from positions 0 to 2.
		for (int count = 0; count < 3; count++) {
			switch (count) {
				case 0:
					weaponAdapter.addItem("Controlled", R.drawable.icon_weapons_controlled);
					break;

				case 1:
					weaponAdapter.addItem("Permissible", R.drawable.icon_weapons_permissible);
					break;

				case 2:
					weaponAdapter.addItem("Prohibited", R.drawable.icon_weapons_prohibited);
					break;
			}
		}

		submenuListView.setAdapter(weaponAdapter);
		submenuListView.setOnItemClickListener(new WeaponMenuItemClickListener());

		// Disable the list item entry animation after one second.
		Handler handler = new Handler();
		// The Handler was created on the main thread in onCreate, so this runnable runs there
		// after 1000 ms.
		handler.postDelayed(new Runnable() {
			public void run() {
				weaponAdapter.disableAnimations();
			}
		}, 1000);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The inflated menu supplies the action_search item that opens the search view; this runs
		// after onCreate, so searchView is already set.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		MenuItem item = menu.findItem(R.id.action_search);
		searchView.setMenuItem(item);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent intentSubmenu = new Intent(this, MainMenu.class);

		switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
				// Back opens MainMenu explicitly rather than relying on the back stack.
				startActivity(intentSubmenu);
				finish();
				break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intentSubmenu = new Intent(this, MainMenu.class);

		switch (item.getItemId()) {

			case android.R.id.home:
				navigatingBack = true;
				startActivity(intentSubmenu);
				finish();

				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sets the screen name for this menu again whenever it starts, since a category tap
		// changes it.
		analyticsTracker.set("&cd", "and_weapons");
		analyticsTracker.send(MapBuilder.createAppView().build());
	}

	class WeaponMenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			Intent intentContent = new Intent(WeaponMenu.this, ContentShowWeapons.class);
			// Marks forward navigation before the finish below, so the exit slides toward the
			// left.
			navigatingBack = false;

			// Adding one maps list positions 0, 1 and 2 to cases 1, 2 and 3; any other position
			// matches no case and nothing happens.
			switch (position + 1) {

				case 1: {
					intentContent.putExtra("itemListName", "weapons_controlled");
					// Passes this activity's class name along with the list name to
					// ContentShowWeapons.
					intentContent.putExtra("className", "com.belletia.ava.WeaponMenu");
					startActivity(intentContent);

					analyticsTracker.set("&cd", "and_weapons_controlled");
					analyticsTracker.send(MapBuilder.createAppView().build());
					// Finishing after the content screen starts removes this menu from the back
					// stack.
					finish();
					break;
				}

				case 2: {
					intentContent.putExtra("itemListName", "weapons_permissible");
					intentContent.putExtra("className", "com.belletia.ava.WeaponMenu");
					startActivity(intentContent);

					analyticsTracker.set("&cd", "and_weapons_permissible");
					analyticsTracker.send(MapBuilder.createAppView().build());
					finish();
					break;
				}

				case 3: {
					intentContent.putExtra("itemListName", "weapons_prohibited");
					intentContent.putExtra("className", "com.belletia.ava.WeaponMenu");
					startActivity(intentContent);

					analyticsTracker.set("&cd", "and_weapons_prohibited");
					analyticsTracker.send(MapBuilder.createAppView().build());
					finish();
					break;
				}
			}
		}
	}

}
