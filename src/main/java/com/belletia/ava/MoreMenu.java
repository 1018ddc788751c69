/*
 * Shows the secondary menu: declaration, registration, information, feedback and share rows
 * separated by blank headers, under a title bar that leads back to the home screen. onCreate fills
 * a SubmenuAdapter in a fixed order, and MoreMenuItemClickListener maps list positions back to
 * that order. Depending on the row, it opens ContentShowMore with a list key, opens a web view, or
 * sends plain text, recording an analytics screen view for most rows. The slideFromLeft flag is
 * shared by the handlers and finish(), and the handlers set it before finishing so the exit
 * animation matches the direction of travel. Every route back to the home screen starts a new
 * MainMenu, since MainMenu finished itself when it opened this screen.
 */
package com.belletia.ava;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

public class MoreMenu extends AppCompatActivity {

	ListView listView;
	/**
	 * true picks the backward pair (slide_in_left, slide_out_right) in finish() and false picks
	 * the forward pair; content rows set it false before leaving, and each route back to MainMenu
	 * sets it true.
	 */
	boolean slideFromLeft = true;
	SubmenuAdapter submenuAdapter;
	Tracker analytics;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submenu);

		//Title 
		Typeface type = Typeface.createFromAsset(getAssets(),"font/Roboto_BoldCondensed.ttf");
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setBackground(getResources().getDrawable(R.drawable.color_setting));
		
		TextView titleTextView = (TextView)findViewById(R.id.title_textview);
		titleTextView.setTypeface(type);
		titleTextView.setText("MORE");
		
		ImageView iconImageView = (ImageView)findViewById(R.id.icon_bar_imageview);
		iconImageView.setImageResource(R.drawable.icon_settings);
		
		RelativeLayout titleLayout = (RelativeLayout)findViewById(R.id.title_container);
		titleLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Tapping the title starts a fresh MainMenu and closes this screen with the
				// backward slide.
				Intent listIntent = new Intent (MoreMenu.this, MainMenu.class);
				slideFromLeft = true;
				startActivity(listIntent);
				finish();				
			}
		});
						
		analytics = EasyTracker.getInstance(this);
		
		// Change the background color
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout1_submenu);
		layout.setBackgroundColor(0xFFF0F0F0);
		
		/* ################### List view for menus ########################## */
			
       	listView = (ListView) findViewById(R.id.listview_submenu);
    	
	    // Create List Adapter
		submenuAdapter = new SubmenuAdapter(this);
		
		// There are 6 types of list view items
		submenuAdapter.setItemTypeCount(6);
		int i = 0;
		// i runs from 0 to 13, but cases 2, 3 and 4 add nothing, so the rows come out as 0 header,
		// 1 declaration, 2 eRegister, 3 header, 4 about, 5 FAQs, 6 privacy, 7 feedback, 8 header,
		// 9 share, 10 header; the click listener's positions follow this order, so inserting a row
		// shifts every position after it.
		while (i < 14) {
			switch (i) {
				case (0) :
					submenuAdapter.addHeader(" "); //empty space
				break;
				
				case (1) : 
					submenuAdapter.addItem("Declaration when entering Singapore");
				break;
				
				case (5) :
					submenuAdapter.addHighlightItem("eRegister");
				break;
				
				case (6) :
					submenuAdapter.addHeader(" "); //empty space
				break;
				
				case (7) :
					submenuAdapter.addItem("About the app");
				break;

				case (8) :
					submenuAdapter.addItem("FAQs"); 
				break;

				case (9) :
					submenuAdapter.addItem("Privacy statement");
				break;

				case (10) :
					submenuAdapter.addItem("User feedback"); 
				break;

				case (11) :
					submenuAdapter.addHeader(" "); //empty space
				break;

				case (12) :
					submenuAdapter.addHighlightItem("Share the app");
				break;

				case (13) :
					submenuAdapter.addHeader(" "); // empty space
				break;
			}
			i++;
		}
		
		submenuAdapter.refresh(); //need to declare this for data to reload
		       			
		// Set Adapter for ListView
		listView.setAdapter(submenuAdapter);
		
		// Capture clicks on ListView items
		listView.setOnItemClickListener(new MoreMenuItemClickListener());
		
	} 
	
	/**
	 * Sets the transition before super.finish() from the flag last written by a handler, so
	 * callers must set slideFromLeft before calling finish.
	 */
	@Override
	public void finish() {
		if (slideFromLeft) {
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);		
		} else {
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);						
		}
		super.finish();
	}

	class MoreMenuItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Positions are the row indexes built in onCreate; position 0 is the first blank
			// header.
			switch (position) {
				case (0):
					//Header - Do nothing
					break;
					
				// Row 7, user feedback, opens Custom_webview with a url extra and does not finish,
				// so back returns here and slideFromLeft keeps its value.
				case (7):
					Intent webIntent = new Intent (MoreMenu.this, Custom_webview.class);
					webIntent.putExtra("url","https://www.sfa.gov.sg/feedback");
					startActivity(webIntent);
					
					// For analytics
					 analytics.set("&cd","and_more_feedback");
					 analytics.send(MapBuilder.createAppView().build());
					break;
					 
				default:
					// Positions 1, 2, 4, 5 and 6 each add their own list key and this class's
					// name, send a screen view, start ContentShowMore and finish with the forward
					// slide; row 9 instead sends plain text with ACTION_SEND and keeps this screen
					// open.
					Intent listIntent = new Intent (MoreMenu.this, ContentShowMore.class);
					slideFromLeft = false;
					
					if (position == 1) {
						listIntent.putExtra("itemListName","more_ica");
						
						// For analytics
						 analytics.set("&cd","and_more_declaration");
						 analytics.send(MapBuilder.createAppView().build());
						 
						listIntent.putExtra("className", "com.belletia.ava.MoreMenu");
						startActivity(listIntent);
						finish();
					 }				 
					else if (position == 4) {
						listIntent.putExtra("itemListName","more_about");
						
						// For analytics
						analytics.set("&cd","and_more_about");
						analytics.send(MapBuilder.createAppView().build());
						 
						listIntent.putExtra("className", "com.belletia.ava.MoreMenu");
						startActivity(listIntent);
						finish();
					} else if (position == 5) {
						listIntent.putExtra("itemListName","more_faq");
						
						// For analytics
						analytics.set("&cd","and_more_faqs");
						analytics.send(MapBuilder.createAppView().build());
						 
						listIntent.putExtra("className", "com.belletia.ava.MoreMenu");
						startActivity(listIntent);
						finish();						
					} else if (position == 2) {
						listIntent.putExtra("itemListName","more_eregister");
						
						// For analytics
						analytics.set("&cd","and_more_eregister");
						analytics.send(MapBuilder.createAppView().build());
						 
						listIntent.putExtra("className", "com.belletia.ava.MoreMenu");
						startActivity(listIntent);
						finish();						
					} else if (position == 6) {
						listIntent.putExtra("itemListName","more_privacy");
						
						// For analytics
						 analytics.set("&cd","and_more_privacy");
						 analytics.send(MapBuilder.createAppView().build());
						 
						listIntent.putExtra("className", "com.belletia.ava.MoreMenu");
						startActivity(listIntent);
						finish();						
					} else if(position == 9) {
						// Sends a text/plain ACTION_SEND with no target class, so the system
						// offers the apps that can receive it.
						Intent sharingIntent = new Intent();
						sharingIntent.setAction(Intent.ACTION_SEND);
						sharingIntent.putExtra(Intent.EXTRA_TEXT, "SG TravelKaki provides you with important information on what travellers can (and cannot) bring back into Singapore from their overseas trips. \n\n"
								+ "Download app for Android: https://play.google.com/store/apps/details?id=com.belletia.ava \n\n"
								+ "Download app for iOS: https://itunes.apple.com/sg/app/sg-travelkaki/id850892055");	
						sharingIntent.setType("text/plain");
						startActivity(sharingIntent);
					}
				break;
			}
		}
	}
	
	//Create the action bar.
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnVal = true;
		// The toolbar's home button starts a new MainMenu with the backward slide and reports the
		// event handled; other items go to the default handling, whose result is returned.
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
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  { 
    	Intent mainMenuIntent = new Intent(this, MainMenu.class);
    		switch(keyCode) {
    			//Count that back button is clicked
    			case KeyEvent.KEYCODE_BACK:
    				// Back always starts a fresh MainMenu and closes this screen with the backward
    				// slide.
    				slideFromLeft = true;
    				startActivity(mainMenuIntent);
    				finish();    		
    			break;
    		}
    		return super.onKeyDown(keyCode, event);   
    }
	@Override
	protected void onResume() {
		super.onResume();
	}
	 
	/**
	 * Sends the "and_more" screen view each time the screen becomes visible, including on return
	 * from the web view; analytics is assigned in onCreate, which runs before the first onStart.
	 */
	@Override
	public void onStart() {
		super.onStart();
		 analytics.set("&cd","and_more");
		 analytics.send(MapBuilder.createAppView().build());
	}
}
