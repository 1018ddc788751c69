package com.belletia.ava;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * Pet-food submenu, built on the platform ActionBar instead of a support Toolbar.
 */
public class PetFoodMenu extends Activity {

	boolean slideFromLeft = true;
	SubmenuAdapter2 iconListAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so the action bar picks up this style.
		setTheme(R.style.PetFoodActionBarTheme);
		setContentView(R.layout.submenu);
		
		//Configure the action bar at this point
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.icon_petfood);
		
		// The leading spaces add a gap between the action bar icon and the title.
		SpannableString s = new SpannableString("  PET FOOD");
        s.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 
        			0, s.length(),
        			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(s);
		
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout1_submenu);
		layout.setBackgroundColor(0xFFA98546);
		
		/* ################### List view for menus ########################## */
			
		ListView listView = (ListView) findViewById(R.id.listview_submenu);
    	
	    // Create List Adapter
		iconListAdapter = new SubmenuAdapter2(this);
		
		// There are 3 types of list view items
		iconListAdapter.setItemTypeCount(3);
		int i = 0;
		// Adds two icon rows: position 0 is livestock/aquaculture feed and position 1 is pet food.
		while (i < 2) {
			switch (i) {
				case (0) : 
					iconListAdapter.addIconItem("Livestock/Aquaculture Feed", R.drawable.icon_petfood);
				break;

			    case (1) :
			    	iconListAdapter.addIconItem("Pet Food", R.drawable.icon_petfood);
				break;
			}

			i++;
		}
		
		// Set Adapter for ListView
		listView.setAdapter(iconListAdapter);
		
		// Capture clicks on ListView items
		listView.setOnItemClickListener(new PetFoodItemClickListener());
		
		// The list is refreshed one second after onCreate, after the adapter is attached. It does
		// not run when refresh is called.
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
		    public void run() {
		    	iconListAdapter.refresh(); //need to declare this for data to reload
		    }
		}, 1000);		

	}
	
	@Override
	public void finish() {
		if (slideFromLeft) {
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);		
		} else {
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);				
		}
		super.finish();
	}
	
	class PetFoodItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				  // Only the "Pet Food" row, position 1, responds. It opens the pet-food content
				  // list, and taps on position 0 do nothing.
				  if (position == 1) {
					// Open a new activity
					Intent listIntent = new Intent (PetFoodMenu.this, ContentShowPetFood.class);
					slideFromLeft = false;
					listIntent.putExtra("itemListName","petfood_content");
   			  		listIntent.putExtra("className", "com.belletia.ava.PetFoodMenu");
                	startActivity(listIntent);
                	finish();		

				}
			}
		}
	
	public boolean onCreateOptionsMenu(Menu menu) {
 		//Add settings buttons
 		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
 		return super.onCreateOptionsMenu(menu);
 	}
 	
 	//Create the action bar.
     public boolean onOptionsItemSelected(MenuItem item) {
 		boolean returnVal = true;
 		Intent mainMenuIntent = new Intent(this, MainMenu.class);
         switch (item.getItemId()) {

 			 //Count that app icon is clicked - to revert to Main Menu
 			 case (android.R.id.home):
 				 
 				slideFromLeft = true;
         		startActivity(mainMenuIntent);
         		finish();    		
         		break;
         		
            default:
                returnVal = super.onOptionsItemSelected(item);
            break;
         }
 		return returnVal;
     }
    
     //Actions when back button is pressed
     public boolean onKeyDown(int keyCode, KeyEvent event)  { 
 		Intent mainMenuIntent = new Intent(this, MainMenu.class);
 	      	switch(keyCode) {

 	      		//Count that back button is clicked
 	      		case KeyEvent.KEYCODE_BACK:
 	      			startActivity(mainMenuIntent);
 	      			finish();    		
 	      			break;

 	      	}
 	        return super.onKeyDown(keyCode, event);   
     }	
     
 	/**
 	 * Creates an intent but never starts it, so the button does nothing.
 	 */
 	public void bottonEvent(View view) {
     	Intent mainMenuIntent = new Intent(this, MainMenu.class);
     }
 	
 	@Override
 	protected void onResume() {
 		super.onResume();
 	}
}
