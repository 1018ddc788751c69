/*
 * Lists the countries and regions a cat or dog may be exported from to Singapore, under a header
 * and a licence note, and sends each tapped country to ContentShowAnimals. onCreate fills the
 * countries array, builds a SubmenuAdapter2 from it with one flag icon per row, and attaches
 * FlagItemClickListener. The listener turns the list position into an index into countries and
 * sorts that index into one of five content groups. It passes the group's itemListName and the
 * country name as extras, logs a screen view and finishes. The shared returningToParent flag picks
 * the slide direction in finish(), and the tracker set in onCreate serves onStart and the
 * listener.
 */
package com.belletia.ava;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class FlagChildmenu extends AppCompatActivity
{
	SubmenuAdapter2 adapter;
	ListView listView;
	/**
	 * Indexed by the same numbers the click listener tests, so row order, this array and the group
	 * lists in FlagItemClickListener must change together.
	 */
	String[] countries;

	boolean returningToParent = true;
	String categoryTitle;

	com.google.analytics.tracking.android.Tracker tracker;


	@Override
	public void finish() {
		if(returningToParent)	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		else 					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		super.finish();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.submenu);

		final Typeface roboto_condensed_bold = Typeface.createFromAsset(getAssets(), "font/Roboto_BoldCondensed.ttf");

		TextView t = ((TextView) findViewById(R.id.title_textview));
		t.setTypeface(roboto_condensed_bold);

		// Holds exactly 34 names; the fill loop runs i from 0 to 33 and the listener indexes the
		// array directly, so adding a country means changing the size, the loop bound and a switch
		// case.
		countries = new String[34];

		countries[0] = "Australia";
		countries[1] = "Austria";
		countries[2] = "Belgium";
		countries[3] = "Bermuda";
		countries[4] = "Canada";
		countries[5] = "Cayman Islands";
		countries[6] = "Chinese Taipei";
		countries[7] = "Cyprus";
		countries[8] = "Denmark";
		countries[9] = "Estonia";
		countries[10] = "Finland";
		countries[11] = "France";
		countries[12] = "Germany";
		countries[13] = "Hong Kong";
		countries[14] = "Iceland";
		countries[15] = "Italy";
		countries[16] = "Japan";
		countries[17] = "Jersey";
		countries[18] = "Latvia";
		countries[19] = "Liechtenstein";
		countries[20] = "Luxembourg";
		countries[21] = "Malaysia";
		countries[22] = "Netherlands";
		countries[23] = "New Zealand";
		countries[24] = "Norway";
		countries[25] = "Portugal";
		countries[26] = "Republic of Ireland";
		countries[27] = "Spain";
		countries[28] = "Sweden";
		countries[29] = "Switzerland";
		countries[30] = "USA (except Guam and Hawaii)";
		countries[31] = "USA (Guam and Hawaii only)";
		countries[32] = "United Kingdom";
		countries[33] = "Others";

		categoryTitle = "CATS & DOGS";

		// Kept in a field because onStart and every tap send screen views through it.
		tracker = EasyTracker.getInstance(this);

		((RelativeLayout) findViewById(R.id.layout1_submenu)).setBackgroundColor(0xFF4EB7F1);

		((RelativeLayout) findViewById(R.id.title_container)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FlagChildmenu.this, AnimalsMenu.class);
				returningToParent = true;
				startActivity(intent);
				finish();
			}
		});


		listView = (ListView) findViewById(R.id.listview_submenu);

		// Initiate the adapter
		adapter = new SubmenuAdapter2(this);
		adapter.setColorScheme(1);

		// %S upper-cases its argument; the text is already upper case, so the header reads the
		// same.
		String categoryString = String.format("%S", "COUNTRY/REGION OF EXPORT");
		// This header and the small header below take list positions 0 and 1, which is where the
		// listener's -2 offset comes from.
		adapter.addHeader(categoryString);

		// %s with a plain string returns it unchanged.
		String headerString = String.format("%s", "All imports of cats and dogs into Singapore require an import licence from the Animal & Veterinary Service (AVS), a cluster of NParks.");
		adapter.addSmallHeader(headerString);

		// Each case pairs countries[i] with its flag; cases 30 and 31 share the USA flag.
		for (int i = 0; i < 34; i++) {	

			switch(i) {

			case 0: 	adapter.addItem(countries[0],	R.drawable.flag_australia); 	 	break;
			case 1: 	adapter.addItem(countries[1],	R.drawable.flag_austria); 	 	 	break;
			case 2: 	adapter.addItem(countries[2],	R.drawable.flag_belgium); 	 	 	break;
			case 3: 	adapter.addItem(countries[3],	R.drawable.flag_bermuda); 	 	 	break;
			case 4: 	adapter.addItem(countries[4],	R.drawable.flag_canada); 	 	 	break;
			case 5: 	adapter.addItem(countries[5],	R.drawable.flag_caymanislands);	 	break;
			case 6: 	adapter.addItem(countries[6], 	R.drawable.flag_taipei);		 	break;
			case 7: 	adapter.addItem(countries[7], 	R.drawable.flag_cyprus);			break;
			case 8: 	adapter.addItem(countries[8], 	R.drawable.flag_denmark);			break;
			case 9: 	adapter.addItem(countries[9], 	R.drawable.flag_estonia);			break;
			case 10: 	adapter.addItem(countries[10], 	R.drawable.flag_finland);			break;
			case 11: 	adapter.addItem(countries[11], 	R.drawable.flag_france);			break;
			case 12: 	adapter.addItem(countries[12], 	R.drawable.flag_germany);			break;
			case 13: 	adapter.addItem(countries[13], 	R.drawable.flag_hongkong);			break;
			case 14: 	adapter.addItem(countries[14], 	R.drawable.flag_iceland);			break;
			case 15: 	adapter.addItem(countries[15], 	R.drawable.flag_italy); break;
			case 16: 	adapter.addItem(countries[16], 	R.drawable.flag_japan); break;
			case 17: 	adapter.addItem(countries[17], 	R.drawable.flag_jersey); break;
			case 18: 	adapter.addItem(countries[18], 	R.drawable.flag_latvia); break;
			case 19: 	adapter.addItem(countries[19], 	R.drawable.flag_liechtenstein);	break;
			case 20: 	adapter.addItem(countries[20], 	R.drawable.flag_luxembourg); 	break;
			case 21: 	adapter.addItem(countries[21], 	R.drawable.flag_malaysia); break;
			case 22: 	adapter.addItem(countries[22], 	R.drawable.flag_netherlands);	break;
			case 23: 	adapter.addItem(countries[23], 	R.drawable.flag_newzealand); 	break;
			case 24: 	adapter.addItem(countries[24], 	R.drawable.flag_norway); 		break;
			case 25: 	adapter.addItem(countries[25], 	R.drawable.flag_portugal); 		break;
			case 26: 	adapter.addItem(countries[26], 	R.drawable.flag_ireland);		break;
			case 27: 	adapter.addItem(countries[27], 	R.drawable.flag_spain); 		break;
			case 28: 	adapter.addItem(countries[28], 	R.drawable.flag_sweden); 		break;
			case 29: 	adapter.addItem(countries[29], 	R.drawable.flag_switzerland); 	break;
			case 30: 	adapter.addItem(countries[30], 	R.drawable.flag_usa); 			break;
			case 31: 	adapter.addItem(countries[31], 	R.drawable.flag_usa); 			break;
			case 32: 	adapter.addItem(countries[32], 	R.drawable.flag_uk); 			break;
			// Others is added through addIconItem, unlike the 33 country rows before it.
			case 33: 	adapter.addIconItem(countries[33], 	R.drawable.flag_others); 	break;
			}
		}

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new FlagItemClickListener());

		// Skip animations when the activity starts, on 1 second delay
		Handler h = new Handler();
		// Posted on a Handler made on the UI thread, so disableAnimations runs there 1000 ms after
		// onCreate.
		h.postDelayed(new Runnable() {
			public void run() {
				adapter.disableAnimations();
			}
		}, 1000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Built for any key, but only the back key starts it.
		Intent intent = new Intent(FlagChildmenu.this, AnimalsMenu.class);

		switch (keyCode) 
		{
		// Back button pressed
		case KeyEvent.KEYCODE_BACK:
			// Back opens AnimalsMenu explicitly and finishes; returningToParent is still true here
			// because only item taps clear it, and they finish at once. The event then still
			// reaches the superclass.
			startActivity(intent);
			finish();
			break; 
		}

		return super.onKeyDown(keyCode, event);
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

		// Logged on each onStart; tracker is set in onCreate, which runs first.
		tracker.set("&cd", "and_animals_dogs");		
		tracker.send(MapBuilder.createAppView().build());
	}

	/**
	 * Each branch follows the same order: build the intent, clear returningToParent, add the group
	 * key, this class name, showCountry and the country name, start the activity, log the group's
	 * screen name, then finish().
	 */
	class FlagItemClickListener implements AdapterView.OnItemClickListener
	{		
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int position,
				long arg3) {

			// For example, Germany at position 14 gives index 12, and Australia at position 2
			// gives index 0.
			int index = position - 2;

			// Country names with headers (sections) are treated as an item in the adapter, hence we need an offset (-2)

			if (index==0 | index==23 | index==32) {					

				Intent intent = new Intent(FlagChildmenu.this, ContentShowAnimals.class);
				// Cleared before finish() so the exit slides forward.
				returningToParent = false;

				// Tell the next activity which content to display				
				intent.putExtra("itemListName", "animals_dogs_cats_a");
				intent.putExtra("className", "com.belletia.ava.FlagChildmenu");
				// Unlike FishChildmenu, every branch here adds showCountry set to true and the
				// tapped country's name.
				intent.putExtra("showCountry", true);
				// The name is read back from countries by index, so it matches the tapped row only
				// while the array order and the list order agree.
				intent.putExtra("countryName", countries[index]);

				startActivity(intent);
				tracker.set("&cd", "and_animals_dogs_a");		
				tracker.send(MapBuilder.createAppView().build());

				// Finishing right after startActivity removes this menu from the back stack.
				finish();
			}

			else if (
					index==3  | index==5  | index==8 | index==13 |	 	// Bermuda, Cayman Isl., Denmark, Hong Kong,
					index==14 | index==16 | index==17 |	 	// Iceland, Japan, Jersey
					index==19 | index==20 | 				// Liechtenstein, Luxembourg
					index==24 | index==25 |					// Norway, Portugal
					index==26 | index==29 | index==31 ) {	// Ireland, Switzerland, Guam Hawaii	

				Intent intent = new Intent(FlagChildmenu.this, ContentShowAnimals.class);
				returningToParent = false;

				// Tell the next activity which content to display
				intent.putExtra("itemListName", "animals_dogs_cats_b");
				intent.putExtra("className", "com.belletia.ava.FlagChildmenu");
				intent.putExtra("showCountry", true);
				intent.putExtra("countryName", countries[index]);

				startActivity(intent);
				tracker.set("&cd", "and_animals_dogs_b");		
				tracker.send(MapBuilder.createAppView().build());

				finish();
			}

			else if (					
					index==1  | index==2  | index==4  | index==6 |
					index==7  | index==9  | index==10   | index==11 |					
					index==15 | index==18  | index==22 | index==27 |	index==30) {

				// Thirteen countries reach group c: Austria, Belgium, Canada, Chinese Taipei,
				// Cyprus, Estonia, Finland, France, Italy, Latvia, Netherlands, Spain and USA
				// except Guam and Hawaii.
				Intent intent = new Intent(FlagChildmenu.this, ContentShowAnimals.class);

				returningToParent = false;

				// Tell the next activity which content to display
				intent.putExtra("itemListName", "animals_dogs_cats_c");
				intent.putExtra("className", "com.belletia.ava.FlagChildmenu");
				intent.putExtra("showCountry", true);
				intent.putExtra("countryName", countries[index]);

				startActivity(intent);
				tracker.set("&cd", "and_animals_dogs_c");		
				tracker.send(MapBuilder.createAppView().build());

				finish();
			}

			else if (index==12) { // Germany

				// Germany alone gets its own content key and screen name.
				Intent intent = new Intent(FlagChildmenu.this, ContentShowAnimals.class);

				returningToParent = false;

				// Tell the next activity which content to display
				intent.putExtra("itemListName", "animals_dogs_cats_c_germany");
				intent.putExtra("className", "com.belletia.ava.FlagChildmenu");
				intent.putExtra("showCountry", true);
				intent.putExtra("countryName", countries[index]);

				startActivity(intent);
				tracker.set("&cd", "and_animals_dogs_c_germany");		
				tracker.send(MapBuilder.createAppView().build());

				finish();
			}

			else {						

				// Of the 34 rows, only Malaysia (21), Sweden (28) and Others (33) fall through the
				// earlier tests to group d.
				Intent intent = new Intent(FlagChildmenu.this, ContentShowAnimals.class);
				returningToParent = false;

				// Tell the next activity which content to display
				intent.putExtra("itemListName", "animals_dogs_cats_d");
				intent.putExtra("className", "com.belletia.ava.FlagChildmenu");
				intent.putExtra("showCountry", true);
				intent.putExtra("countryName", countries[index]);
				startActivity(intent);
				tracker.set("&cd", "and_animals_dogs_d");		
				tracker.send(MapBuilder.createAppView().build());

				finish();
			}				
		}		
	}	
}
