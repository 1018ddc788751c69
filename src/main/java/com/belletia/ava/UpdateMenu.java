/*
 * Shows a screen with a two-row list built on SubmenuAdapter, each row opening a web page in
 * Custom_webview and reporting a screen view to analytics. onCreate sets up the toolbar, the
 * adapter and the click listener, and posts a call one second later that switches off the rows'
 * slide-in animation. Title taps, the Up button and the back key all start MainMenu and then
 * finish this activity, and finish picks the exit transition from navigatingBack.
 */
package com.belletia.ava;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Displays a list of the travel updates categories.
 */
public class UpdateMenu extends AppCompatActivity {

	/**
	 * Set in onCreate, which runs before onStart, so onStart and the click listener can use it
	 * without a null check.
	 */
	Tracker analyticsTracker;
	SubmenuAdapter submenuAdapter;
	/**
	 * Read by finish to choose the slide direction; true gives the exit used when returning to
	 * MainMenu.
	 */
	boolean navigatingBack = true;

	@Override
	public void finish() {
		if (navigatingBack) {
			// Back navigation: the incoming screen slides in from the left while this one leaves
			// to the right.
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

		Typeface tf = Typeface.createFromAsset(getAssets(), "font/Roboto_BoldCondensed.ttf");

		// Use the layout's Toolbar as the action bar.
		Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(myToolbar);

		// Set custom background for the toolbar.
		myToolbar.setBackground(getResources().getDrawable(R.drawable.color_update));

		// Set custom font and icon for the toolbar.
		TextView toolbarTextView = (TextView) findViewById(R.id.title_textview);
		toolbarTextView.setTypeface(tf);
		toolbarTextView.setText("TRAVEL UPDATES");

		ImageView toolbarImageView = (ImageView) findViewById(R.id.icon_bar_imageview);
		toolbarImageView.setImageResource(R.drawable.icon_updates);

		RelativeLayout titleContainer = (RelativeLayout) findViewById(R.id.title_container);
		titleContainer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentSubmenu = new Intent(UpdateMenu.this, MainMenu.class);
				navigatingBack = true;
				startActivity(intentSubmenu);
				// Finishing after starting MainMenu removes this screen from the back stack, so
				// back from MainMenu does not return here.
				finish();
			}
		});

		// Retrieve a Tracker instance for Analytics.
		analyticsTracker = EasyTracker.getInstance(this);

		// Set background color of the content view.
		RelativeLayout submenuLayout = (RelativeLayout) findViewById(R.id.layout1_submenu);
		submenuLayout.setBackgroundColor(Color.WHITE);

		// Initialize a list view.
		ListView submenuListView = (ListView) findViewById(R.id.listview_submenu);

		// Initialize the custom adapter and configure it.
		submenuAdapter = new SubmenuAdapter(this);
		// Index 6 selects the last entry of the adapter's colour arrays.
		submenuAdapter.setColorIndex(6);
		// Set before setAdapter so the first binding already shows the two row icons.
		submenuAdapter.showIcons();

		// Adds the rows in order, so the first lands at position 0 and the second at 1, matching
		// the icon positions in the adapter and the checks in UpdateMenuItemClickListener.
		for (int count = 0; count < 2; count++) {
			switch (count) {
				case 0:
					submenuAdapter.addItem("MFA travel notices");
					break;

				case 1:
					submenuAdapter.addItem("News from SFA");
					break;
			}
		}

		submenuListView.setAdapter(submenuAdapter);
		submenuListView.setOnItemClickListener(new UpdateMenuItemClickListener());

		// Disable the list item entry animation after one second.
		Handler handler = new Handler();
		// Rows bound after this delay, such as those scrolled into view, appear without sliding
		// in.
		handler.postDelayed(new Runnable() {
			public void run() {
				submenuAdapter.disableEntryAnimation();
			}
		}, 1000);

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
		// Sets the screen name field on the tracker, which also applies to hits sent later until
		// it is changed; the click listener changes it, and onStart resets it when this screen
		// returns.
		analyticsTracker.set("&cd", "and_travel");
		analyticsTracker.send(MapBuilder.createAppView().build());
	}

	class UpdateMenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Positions follow the addItem order in onCreate; each row opens the web view with its
			// page address as the url extra and records its own screen name.
			if (position == 0) {
				Intent customWebView = new Intent(UpdateMenu.this, Custom_webview.class);
				customWebView.putExtra("url", "http://www.mfa.gov.sg/content/mfa/consular_information/for_singapore_citizens/travel_notices.html");
				startActivity(customWebView);

				analyticsTracker.set("&cd", "and_travel_mfa");
				analyticsTracker.send(MapBuilder.createAppView().build());
			}

			if (position == 1) {
				Intent customWebView = new Intent(UpdateMenu.this, Custom_webview.class);
				customWebView.putExtra("url", "http://www.sfa.gov.sg/newsroom");
				startActivity(customWebView);

				analyticsTracker.set("&cd", "and_travel_ava");
				analyticsTracker.send(MapBuilder.createAppView().build());
			}
		}
	}

}
