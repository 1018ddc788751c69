/*
 * Shows the drugs and medicine submenu, with a two-item list of substance categories and a toolbar
 * search keyed "drugs". Each choice goes either to ContentShowSubstances or back to MainMenu. As
 * in the other submenus, navigation handlers set goingBack before calling finish, and the
 * overridden finish reads it to pick the slide direction. A screen view is sent on each start and
 * again when a category is opened.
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

public class SubstancesMenu extends AppCompatActivity {

	SubmenuAdapter2 submenuAdapter;
	Tracker analytics;

	/**
	 * true makes finish slide back toward the main menu; a list tap sets it false for the forward
	 * slide.
	 */
	boolean goingBack = true;

	private MaterialSearchView searchView;

	private CategoryIndex searchHelper;
	private RelativeLayout searchContainer;

	class SubstancesMenuItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// The list has no header rows, so arg2 is used as is: 0 opens "control_drugs" and 1
			// opens "control_medicinal". Any other position does nothing and leaves goingBack
			// unchanged.
			if (arg2 == 0) {
				Intent ShowSubstancesMenu = new Intent(SubstancesMenu.this, ContentShowSubstances.class);
				goingBack = false;
				ShowSubstancesMenu.putExtra("itemListName", "control_drugs");
				// Passes this activity's class name to the content screen along with the item list
				// key.
				ShowSubstancesMenu.putExtra("className", "com.belletia.ava.SubstancesMenu");
				startActivity(ShowSubstancesMenu);
				// Replaces the "and_drugs" screen name set in onStart before the view is sent.
				analytics.set("&cd", "and_drugs_controlled");
				analytics.send(MapBuilder.createAppView().build());
				// Removes this menu once the content screen has been started.
				finish();
			}
			if (arg2 == 1) {
				Intent ShowSubstancesMenu = new Intent(SubstancesMenu.this, ContentShowSubstances.class);
				goingBack = false;
				ShowSubstancesMenu.putExtra("itemListName", "control_medicinal");
				ShowSubstancesMenu.putExtra("className", "com.belletia.ava.SubstancesMenu");
				startActivity(ShowSubstancesMenu);
				analytics.set("&cd", "and_drugs_med");
				analytics.send(MapBuilder.createAppView().build());
				finish();
			}
		}

	}

	@Override
	public void finish() {
		// Calls overridePendingTransition before super.finish: slide_in_left with slide_out_right
		// when going back, slide_in_right with slide_out_left when opening content.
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


		// Bold condensed Roboto from the assets folder, applied only to the title text.
		Typeface farsan = Typeface.createFromAsset(getAssets(),
				"font/Roboto_BoldCondensed.ttf");

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setBackground(getResources().getDrawable(
				R.drawable.color_substances));

		TextView titleTextView = (TextView)findViewById(R.id.title_textview);
		titleTextView.setTypeface(farsan);
		titleTextView.setText("DRUGS & MEDICINE");

		ImageView iconImageView = (ImageView)findViewById(R.id.icon_bar_imageview);
		iconImageView.setImageResource(R.drawable.icon_substances);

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
				// Runs on every keystroke. An empty query skips the index lookup and yields an
				// empty list, which clears the results.
				ArrayList searchResults;
				if (!newText.equals("")) {
					searchResults = searchHelper.searchCategories(newText, SubstancesMenu.this, "drugs");
				} else {
					searchResults = new ArrayList();
				}
				// A new layout manager and a new SearchResultsAdapter are attached on each call,
				// replacing the previous results.
				RecyclerView recyclerView = (RecyclerView)findViewById(R.id.listView);
				RecyclerView.LayoutManager layoutManger = new LinearLayoutManager(SubstancesMenu.this);
				recyclerView.setLayoutManager(layoutManger);
				recyclerView.setHasFixedSize(true);
				RecyclerView.Adapter adapter = new SearchResultsAdapter(searchResults, SubstancesMenu.this, SubstancesMenu.this);
				recyclerView.setAdapter(adapter);

				return false;
			}
		});

		searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
			@Override
			public void onSearchViewShown() {
				Animation fadein = AnimationUtils.loadAnimation(SubstancesMenu.this.getApplicationContext(), android.R.anim.fade_in);
				searchContainer.startAnimation(fadein);
				searchContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSearchViewClosed() {
				Animation fadeout = AnimationUtils.loadAnimation(SubstancesMenu.this.getApplicationContext(), android.R.anim.fade_out);
				// The container is hidden only in onAnimationEnd, so the fade-out stays visible
				// until it completes.
				searchContainer.startAnimation(fadeout);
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

		RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title_container);
		titleBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainMenu = new Intent(SubstancesMenu.this, MainMenu.class);
				// Forces the backward slide, whatever value goingBack held before.
				goingBack = true;
				startActivity(mainMenu);
				finish();
			}
		});

		// google analytics
		analytics = EasyTracker.getInstance(this);

		// set layout

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout1_submenu);
		// Background color for this section's submenu layout.
		layout.setBackgroundColor(0xFF9751B3);

		// code used to set the ListView through Adapter
		ListView submenuListView3 = (ListView) findViewById(R.id.listview_submenu);
		submenuAdapter = new SubmenuAdapter2(this);
		submenuAdapter.setColorScheme(4);

		// Row indices must match the arg2 checks in SubstancesMenuItemClickListener; both rows use
		// addItem.
		for (int i = 0; i < 2; i++) {

			switch (i) {
			case 0:
				submenuAdapter.addItem("Controlled drugs", 
						R.drawable.icon_controlled_drugs);
				break;
			case 1:
				submenuAdapter.addItem("Medicinal products", 
						R.drawable.icon_controlled_medicinal);
				break;

			}
		}

		submenuListView3.setAdapter(submenuAdapter);
		submenuListView3.setOnItemClickListener(new SubstancesMenuItemClickListener());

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
		getMenuInflater().inflate(R.menu.menu_main, menu);
		MenuItem item = menu.findItem(R.id.action_search);
		// Links the search view to the action_search menu item, using the searchView assigned in
		// onCreate.
		searchView.setMenuItem(item);
		return true;
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent mainMenu = new Intent(this, MainMenu.class);

		// The back key starts MainMenu and finishes this activity without touching goingBack. The
		// event, like every other key, then reaches super.onKeyDown.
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
		Intent mainMenu = new Intent(this, MainMenu.class);
		boolean result = true;
		switch (item.getItemId()) {
		// The home (up) arrow goes back to the main menu with the backward slide. Other items go
		// to the superclass, and its result is returned.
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
		// Sends the section screen view on every start, including returns from the background.
		analytics.set("&cd", "and_drugs");
		analytics.send(MapBuilder.createAppView().build());
	}

}
