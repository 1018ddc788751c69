/*
 * Shows the page named by the intent's "url" extra in a full-screen WebView with the action bar
 * hidden. JavaScript and pinch zoom are on, and Back closes the activity.
 */
package com.belletia.ava;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Custom_webview extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	     super.onCreate(savedInstanceState);
	     ActionBar bar = getActionBar();
	     bar.hide();

	    setContentView(R.layout.custom_webview);
	    
	    //receive intent and the WebLink
	    Intent intent = getIntent();
	    String url = intent.getStringExtra("url");
		
	    
	    
	    WebView myWebView = (WebView) findViewById(R.id.webView1);
	    // Scale 1 together with a wide viewport and overview mode starts the page zoomed out to
	    // fit the screen width.
	    myWebView.setInitialScale(1);	    
	    
	    WebSettings webSettings = myWebView.getSettings();
	    webSettings.setUseWideViewPort(true);
	    webSettings.setLoadWithOverviewMode(true);
	    
	    // Setting a WebViewClient keeps clicked links loading inside this WebView.
	    myWebView.setWebViewClient(new WebViewClient());
	    webSettings.setJavaScriptEnabled(true);
	    
	    webSettings.setBuiltInZoomControls(true);
	    //avoid the zoom controls for user to zoom in and out. only use finger gesture to pinch zoom
	    webSettings.setDisplayZoomControls(false);
	     
	    myWebView.loadUrl(url);

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// Back finishes the activity straight away and does not step back through the
				// WebView's history.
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

}
