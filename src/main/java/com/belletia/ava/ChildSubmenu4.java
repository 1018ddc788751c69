/*
 * Two screens of an animals section. ChildSubmenu4 fills a list from SubmenuAdapter2 and opens
 * ContentShowAnimals on any row tap. ContentShowAnimals reads an XML resource, picked by the
 * "itemListName" extra, and builds titles, images, text blocks, separators and tappable link rows
 * inside one scrolling layout. A compact title bar slides in once the page is scrolled past a
 * share of the screen height. Both activities finish themselves when they move on, and override
 * finish() so each exit plays a matching slide transition.
 */
package com.belletia.ava;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

public class ChildSubmenu4 extends Activity {
ListView listView;
SubmenuAdapter2 adapter;
/**
 * Chooses the exit animation in finish(): true slides the screen out to the right, as when going
 * back, and false slides it out to the left, as when moving forward to a detail page.
 */
boolean backwardTransition=true;
	
	@Override
    public void finish() { 
	    	// overridePendingTransition only has effect when called around startActivity or
	    	// finish, so the flag must be set before finish() runs.
	    	if(backwardTransition)
	    	{
		        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	    	}
	    	else
	    	{
	    		overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
	    	}
        super.finish(); 
    } 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme must be applied before setContentView so the inflated views and action bar
		// pick it up.
		setTheme(R.style.AnimalsActionBarTheme);
		setContentView(R.layout.submenu);
		
		ActionBar actionBar=getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.icon_animals);
		
		String title="  ANIMALS AS PETS";
		SpannableString s = new SpannableString(title);
		s.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Update the action bar title with the TypefaceSpan instance
		actionBar.setTitle(s);
		
		RelativeLayout back=(RelativeLayout)findViewById(R.id.layout1_submenu);
		back.setBackgroundColor(0xff4eb7f1);
	
		listView = (ListView) findViewById(R.id.listview_submenu);
		// The adapter is built and styled before being attached to the list, so the first layout
		// pass already uses colour scheme 1.
		adapter=new SubmenuAdapter2(this);
		adapter.setColorScheme(1);
		for(int i=0;i<3;i++)
		{
			switch(i)
			{
				default:
					break;
			}
		}
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener());
		
		// After one second the adapter's animations are turned off, so only the first display of
		// rows is animated.
		Handler h = new Handler();
		h.postDelayed(new Runnable()
		{
			public void run()
			{
				adapter.disableAnimations();
			}

			}, 1000);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_main_actions, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// Going up restarts AnimalsMenu explicitly and then finishes this screen with the backward
		// slide.
		Intent in3=new Intent(this,AnimalsMenu.class);
		switch (item.getItemId()) {
			case android.R.id.home:
				// app icon in action bar clicked; goto parent activity.
				backwardTransition=true;startActivity(in3);this.finish();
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
	
	class ItemClickListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// No extras are passed, so ContentShowAnimals falls back to the "animals_birds"
			// resource and has no className to return to. Every row, whatever its position, opens
			// the same page.
			Intent in2=new Intent(ChildSubmenu4.this,ContentShowAnimals.class);
			backwardTransition=false;
			startActivity(in2);
			finish();
		}
	 
		 
	}
 
	
}
