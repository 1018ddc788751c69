/*
 * Shows the splash layout for 1.5 seconds, then opens MainMenu, and pauses the countdown while the
 * activity is in the background. onResume posts launchMainMenu and stores a start timestamp in
 * timer. onPause cancels the post and turns timer back into the time still to wait, so the two
 * calls must alternate.
 */
package com.belletia.ava;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class SplashPage extends Activity {
	Tracker analytics;

	@Override
	public void finish() {
		// Slides the next screen in from the bottom and the splash out through the top.
		overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
		super.finish();
	}

	/**
	 * Holds the remaining delay in milliseconds while paused, and the resume timestamp while
	 * resumed.
	 */
	Long timer = (long) 1500;
	Handler handler;
	Runnable launchMainMenu;
	int counter = 0;
	Long remainingDelay;
	private Runnable heartbeat = new Runnable() {

		Handler heartbeatHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
			}
		};

		@Override
		public void run() {
			// counter is a field, so this loop runs at most ten times for the activity, 300 ms
			// apart.
			while(counter<10){
				try{
					heartbeatHandler.sendMessage(heartbeatHandler.obtainMessage());
					counter++;
					Thread.sleep(300);
				}catch (Throwable t) {
				}
			}
		}
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTheme(R.style.CustomTheme);
		getActionBar().hide();

		setContentView(R.layout.activity_main);

		DisplayMetrics display = new DisplayMetrics();    
		SplashPage.this.getWindowManager().getDefaultDisplay().getMetrics(display);

		int height = display.heightPixels; 
		int width = display.widthPixels;

		/* google analytics */
		analytics = EasyTracker.getInstance(this);
		// The screen name is set once here and sent on each onStart.
		analytics.set("&cd", "and_content");

		handler = new Handler(); 
		new Thread(heartbeat).start();
		launchMainMenu = new Runnable() {
			@Override
			public void run() {
				Intent mainMenu = new Intent(SplashPage.this, MainMenu.class);
				startActivity(mainMenu);
				finish();
			}
		};
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onStart() {
		super.onStart();
		analytics.send(MapBuilder.createAppView().build());
	}

	@Override
	public void onResume() {
		super.onResume();
		remainingDelay = timer;
		handler.postDelayed(launchMainMenu, remainingDelay);
		// From here on, timer holds the resume time, which onPause reads.
		timer = System.currentTimeMillis();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelled so that MainMenu does not open while the splash is in the background.
		handler.removeCallbacks(launchMainMenu);    	
		// Example: the first resume waits 1500 ms. A pause 600 ms later leaves timer at 1500 - 600
		// = 900, and the next resume waits only 900 ms.
		timer = remainingDelay - (System.currentTimeMillis() - timer);

	}
}
