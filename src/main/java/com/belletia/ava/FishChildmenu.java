/*
 * Shows the ornamental aquatic animals submenu: onCreate styles the toolbar and title, fills a
 * SubmenuAdapter2 with one header and seven rows, and wires list taps to FishItemClickListener.
 * Each row tap opens ContentShowAnimals with an itemListName extra, logs a screen view through the
 * shared tracker, and finishes this activity. The title bar, the back key and the home button
 * instead open AnimalsMenu and finish. The returningToParent flag is set just before each finish()
 * so the overridden finish() can pick the slide direction. The tracker is assigned in onCreate and
 * used by onStart and the click listener, so both rely on onCreate having run first.
 */
package com.belletia.ava;

import android.content.Intent;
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

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class FishChildmenu extends AppCompatActivity
{
	/**
	 * Picks the exit animation in finish(): true slides back toward the parent menu, false slides
	 * forward to a content screen. It starts true so the back-key path, which never sets it,
	 * animates as a return.
	 */
	boolean returningToParent = true;
	
	SubmenuAdapter2 adapter;
	ListView listView;
	
	com.google.analytics.tracking.android.Tracker tracker;


	@Override
	public void finish()
	{
		// overridePendingTransition is called just before super.finish() so the chosen pair
		// replaces the default exit animation for this activity.
		if(returningToParent)	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		else 					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.submenu);

		final Typeface roboto_condensed_bold = Typeface.createFromAsset(getAssets(), "font/Roboto_BoldCondensed.ttf");	

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setBackground(getResources().getDrawable(R.drawable.color_animals));

		TextView t = ((TextView) findViewById(R.id.title_textview));
		t.setTypeface(roboto_condensed_bold);
		t.setText("ANIMALS");

		((ImageView) findViewById(R.id.icon_bar_imageview)).setImageResource(R.drawable.icon_animals);

		((RelativeLayout) findViewById(R.id.title_container)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FishChildmenu.this, AnimalsMenu.class);
				returningToParent = true;
				startActivity(intent);
				finish();
			}
		});

		// Kept in a field because onStart and every item tap send screen views through it; onStart
		// runs after onCreate, so the field is set by then.
		tracker = EasyTracker.getInstance(this);

		((RelativeLayout) findViewById(R.id.layout1_submenu)).setBackgroundColor(0xFF4EB7F1);


		listView = (ListView) findViewById(R.id.listview_submenu);

		// Initiate the adapter
		adapter = new SubmenuAdapter2(this);
		adapter.setColorScheme(1);
		// The header takes list position 0, which is why item taps subtract one from the position.
		adapter.addHeader("ORNAMENTAL AQUATIC ANIMALS");		
		
		// Only cases 0 through 6 add rows, so the adapter holds seven items after the header;
		// other values of i add nothing.
		for (int i = 0; i < 10; i++) {	
			switch(i) {
			case 0: adapter.addItem("Asian arowana (Dragonfish)", R.drawable.icon_animals_fish_arowana); break;
			case 1: adapter.addItem("Giant clams", R.drawable.icon_animals_fish_clams);	 break;
			case 2:	adapter.addItem("Hard corals / Calcareous algae rocks", R.drawable.icon_animals_fish_corals); break;
			case 3:	adapter.addItem("Kois / Carps", R.drawable.icon_animals_fish_kois); break;			
			case 4:	adapter.addItem("Marine invertebrates", R.drawable.icon_animals_fish_marine);	break;			
			case 5:	adapter.addItem("Other fish", R.drawable.icon_animals_fish_others);	break;
			case 6: adapter.addItem("Seahorse", R.drawable.icon_animals_fish_seahorse); break;
			}
		}

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FishItemClickListener());

		// Skip animations when the activity starts, on 1 second delay
		Handler h = new Handler();
		// The Handler is created on the UI thread in onCreate, so this Runnable runs there 1000 ms
		// later.
		h.postDelayed(new Runnable() {
			public void run() {
				adapter.disableAnimations();
			}
		}, 1000);


	}

	/**
	 * Maps a tapped row to its content key and screen name; each branch follows the same order:
	 * build the intent, clear returningToParent, add extras, start the activity, send the screen
	 * view, then finish().
	 */
	class FishItemClickListener implements AdapterView.OnItemClickListener
	{		
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int position,
				long arg3) {

			// Removes the header offset, e.g. tapping Giant clams at position 2 gives index 1.
			// Tapping the header gives -1, which matches no branch, so nothing happens.
			int index = position-1;

			if(index == 0) {				

				Intent intent = new Intent(FishChildmenu.this, ContentShowAnimals.class);
				// Cleared before finish() so the exit slides forward, not back.
				returningToParent = false;

				// Tell the next activity which content it should display
				intent.putExtra("itemListName", "animals_orn_asian_arowana");
				// Names this activity to ContentShowAnimals as a string extra.
				intent.putExtra("className", "com.belletia.ava.FishChildmenu");

				startActivity(intent);
				// &cd is set on the shared tracker before send, so this view is logged under the
				// item's screen name.
				tracker.set("&cd", "and_animals_fish_asian");
				tracker.send(MapBuilder.createAppView().build());

				// Finishing right after startActivity removes this menu from the back stack.
				finish();
			}

			else if(index == 1) {				

				Intent intent = new Intent(FishChildmenu.this, ContentShowAnimals.class);
				returningToParent = false;

				// Tell the next activity which content it should display
				intent.putExtra("itemListName", "animals_orn_giant_clams");
				intent.putExtra("className", "com.belletia.ava.FishChildmenu");

				startActivity(intent);
				tracker.set("&cd", "and_animals_fish_giant");
				tracker.send(MapBuilder.createAppView().build());

				finish();
			}

			else if(index == 2) {				

				Intent intent = new Intent(FishChildmenu.this, ContentShowAnimals.class);
				returningToParent = false;

				// Tell the next activity which content it should display
				intent.putExtra("itemListName", "animals_orn_hard_corals");
				intent.putExtra("className", "com.belletia.ava.FishChildmenu");

				startActivity(intent);
				tracker.set("&cd", "and_animals_fish_hard");
				tracker.send(MapBuilder.createAppView().build());

				finish();
			}
			
			else if(index == 3) {				

				Intent intent = new Intent(FishChildmenu.this, ContentShowAnimals.class);
				returningToParent = false;

				// Tell the next activity which content it should display
				intent.putExtra("itemListName", "animals_orn_kois");
				intent.putExtra("className", "com.belletia.ava.FishChildmenu");

				startActivity(intent);
				tracker.set("&cd", "and_animals_fish_kois");
				tracker.send(MapBuilder.createAppView().build());

				finish();
			}
			
			else if(index == 4) {				

				Intent intent = new Intent(FishChildmenu.this, ContentShowAnimals.class);
				returningToParent = false;

				// Tell the next activity which content it should display
				intent.putExtra("itemListName", "animals_orn_marine");
				intent.putExtra("className", "com.belletia.ava.FishChildmenu");

				startActivity(intent);
				tracker.set("&cd", "and_animals_fish_marine");
				tracker.send(MapBuilder.createAppView().build());

				finish();
			}

			else if(index == 5) {			

				Intent intent = new Intent(FishChildmenu.this, ContentShowAnimals.class);
				returningToParent = false;

				// Tell the next activity which content it should display
				intent.putExtra("itemListName", "animals_orn_other_fish");
				intent.putExtra("className", "com.belletia.ava.FishChildmenu");

				startActivity(intent);
				tracker.set("&cd", "and_animals_fish_other");
				tracker.send(MapBuilder.createAppView().build());

				finish();
			}

			else if(index == 6) {	

				Intent intent = new Intent(FishChildmenu.this, ContentShowAnimals.class);
				returningToParent = false;

				// Tell the next activity which content it should display
				intent.putExtra("itemListName", "animals_orn_seahorse");
				intent.putExtra("className", "com.belletia.ava.FishChildmenu");

				startActivity(intent);
				tracker.set("&cd", "and_animals_fish_seahorse");
				tracker.send(MapBuilder.createAppView().build());

				finish();
			}				
		}		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Built for every key, but only the back key starts it.
		Intent intent = new Intent(FishChildmenu.this, AnimalsMenu.class);

		switch (keyCode) 
		{
		// Back button pressed
		case KeyEvent.KEYCODE_BACK:
			// The back key opens AnimalsMenu explicitly and finishes with returningToParent still
			// true, so the return slide is used; the event is then still passed to the superclass.
			startActivity(intent);
			finish();
			break; 
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {             	

		Intent intent = new Intent(FishChildmenu.this, AnimalsMenu.class);

		boolean ret = true;
		switch (item.getItemId()) {

		case android.R.id.home:
			// Set again here so the home button always slides back.
			returningToParent = true;			
			startActivity(intent);
			finish();	
			break;

		default:
			// Other menu items get the default handling, and its result is returned.
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onStart()
	{
		super.onStart();	

		// Sent on every onStart, so the submenu's screen view is logged again whenever the
		// activity becomes visible.
		tracker.set("&cd", "and_animals_fish");		
		tracker.send(MapBuilder.createAppView().build());
	}
	
}
