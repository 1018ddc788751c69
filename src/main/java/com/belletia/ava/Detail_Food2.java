/*
 * Shows a detail screen titled "Food2" with an Up button and the activity_main_actions menu. Up
 * starts FoodMenu and then finishes, and every finish plays a top/bottom slide because
 * animateOnFinish starts true and nothing here makes it false.
 */
package com.belletia.ava;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class Detail_Food2 extends Activity
{	
	boolean animateOnFinish = true;
	boolean transitionFlag = true;
	
    /*
	 * Overriding finish solely for the purpose of managing the transition from child to parent with a slide animation. 
	 */
    @Override
    public void finish() {
    	if(animateOnFinish)
    	{
    		overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    	}
        // The transition override runs before super.finish, so it applies to the close this call
        // starts.
        super.finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	
		this.setContentView(R.layout.detail_food2);
		
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);//shows the Up button on the Action Bar
		actionBar.setIcon(R.drawable.icon_food);
		
		actionBar.setTitle("Food2");
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);

		// After inflating, the result comes from the superclass.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean hasHandledEvent; 
		// The intent is built for every item but used only for Up.
		Intent D2Fint = new Intent(Detail_Food2.this,FoodMenu.class);
		switch (item.getItemId())
		{
			case android.R.id.home://back button press detect
				animateOnFinish =true;
				startActivity(D2Fint); 
				finish();
			hasHandledEvent = true;
			break;

			default:
			hasHandledEvent = super.onOptionsItemSelected(item);
			break;
		}

		return hasHandledEvent;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

}
