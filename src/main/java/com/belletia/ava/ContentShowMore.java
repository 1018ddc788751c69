/*
 * Builds a scrollable information page at runtime from an XML resource whose name arrives in the
 * itemListName intent extra, adding one styled row to the mainbody_detail layout for each
 * recognised start tag. onCreate walks the parser once and fills links and linkCount as weblink
 * rows are made, so WebLinkClickListener can map a clicked row's id back to its URL and open it in
 * Custom_webview. After parsing, a hidden title bar showing the first title is set up, and
 * ScrollListener slides it in once the scroll position passes 13% of the screen height and out
 * again below that. Back and the Up button both start the activity named by the className extra
 * when that class resolves, then finish with a slide transition.
 */
package com.belletia.ava;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;

public class ContentShowMore extends Activity 
{
    
	CustomScrollView scrollView;
	/**
	 * Read only by finish(); the Up handler sets it to true, and either value leads to the same
	 * transition.
	 */
	boolean returnToParent = true; 
	boolean animateOnExit = true;
	/**
	 * Fully qualified activity class name from the className extra, resolved with Class.forName
	 * when the user leaves this screen.
	 */
	String className;
	/**
	 * True while the title bar is shown after its show animation; it keeps the show and hide
	 * animations from restarting on every scroll event.
	 */
	boolean titleBarShown = false;
	Animation showAnimation;
	Animation hideAnimation;
	LinearLayout titleBar;
	/**
	 * Display height in pixels, the base of the 13% scroll threshold in ScrollListener.
	 */
	int screenHeight;
	/**
	 * Index of the next weblink row; it stays equal to links.size() because both grow together in
	 * the weblink branch.
	 */
	int linkCount = 0;
	/**
	 * Text of the first title tag only; later titles do not replace it.
	 */
	String pageTitle = null;
	ArrayList<String> links = new ArrayList<String>();
	
   	/**
   	 * Reads the static int field named pVariableName from pClass by reflection; the object passed
   	 * to getInt is ignored for static fields. Any failure, such as a missing or non-int field,
   	 * prints the stack trace and returns -1 instead of throwing.
   	 */
   	public static int getResourceId(String pVariableName, Class<?> pClass) {
		try{
			Field idField = pClass.getDeclaredField(pVariableName);
			return idField.getInt(idField);
		}
		catch (Exception e){
			e.printStackTrace();
			return -1;
		}
    } 

   	/**
   	 * Returns the text before the first dot, so "icon_call.png" gives "icon_call". Leading dots
   	 * are skipped, and a string made only of dots throws NoSuchElementException.
   	 */
   	public String getFirstToken(String str){
		StringTokenizer st = new StringTokenizer(str, "."); 
		return st.nextToken(); 
   	}
   	   	
   	/**
   	 * Only text with a double tab after its first character is changed. StringTokenizer treats
   	 * each tab as its own delimiter, so "Hours\t\tOpen daily\nmore" splits into "Hours" and "Open
   	 * daily\nmore", and the result joins the first part with the line before the newline, giving
   	 * "HoursOpen daily". Text that ends right after the double tab throws NoSuchElementException
   	 * at the second nextToken.
   	 */
   	public String getTitleText(String text){
   	   	if(text.indexOf("\t\t") > 0){
   	   		StringTokenizer st = new StringTokenizer(text, "\t\t");
   	   	   	String firstPart = st.nextToken();
   	   	   	String secondPart = st.nextToken(); 
   	   	   	String finalText = firstPart + new StringTokenizer(secondPart, "\n").nextToken();
   	   	   	return finalText;	   			
   	   	}
   	   	
   	   	return text; 
   	}
   	
   	/**
   	 * Skips leading tabs and newlines and returns what comes before the next one, so "Call us\tx\ny"
   	 * and "\n\tCall us" give "Call us". Text made only of tabs or newlines throws
   	 * NoSuchElementException.
   	 */
   	public String getFirstLine(String text){
		StringTokenizer st = new StringTokenizer(text, "\t\n"); 
	   	return st.nextToken();
   	}
    
   /**
    * Sets the slide-in-left and slide-out-right transition just before the activity closes; both
    * branches pick the same animations.
    */
   @Override
   public void finish()
   {
  	  
	   if(returnToParent){	  
	   		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	   }	   
	   
	   else{
		   overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	   }
	   
	   super.finish();
	}
   
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
      
    	super.onCreate(savedInstanceState);
   
       
        // The theme is applied before setContentView so the inflated layout and action bar pick it
        // up.
        setTheme(R.style.MoreActionBarTheme);
        setContentView(R.layout.detail_food);
        
       // Show the Up button in the action bar.
    	ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);    
       
        actionBar.setIcon(R.drawable.icon_settings);
        
    	
    	// Screen size in pixels; only the height is kept, for the title bar threshold.
    	DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	
    	screenHeight = dm.heightPixels;
    	int screenWidth = dm.widthPixels;
    	
        final String TITLE = "  MORE";     
	    
        SpannableString s = new SpannableString(TITLE);
        s.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 0, s.length(),
                     Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
        
        actionBar.setTitle(s);
       
        Typeface tfBold = Typeface.createFromAsset(getAssets(), "font/Roboto_Bold.ttf");
        Typeface tfReg = Typeface.createFromAsset(getAssets(), "font/Roboto_Regular.ttf");
        Typeface tfLight = Typeface.createFromAsset(getAssets(), "font/Roboto_Light.ttf");
        Typeface tfBoldCond = Typeface.createFromAsset(getAssets(), "font/Roboto_BoldCondensed.ttf");
        	
        LinearLayout l = (LinearLayout) findViewById(R.id.mainbody_detail);
   
        className = getIntent().getStringExtra("className");
        
        String listName = getIntent().getStringExtra("itemListName") ;      
        
        // With no itemListName extra, the animals_birds list is shown.
        if(listName == null){
        	listName = "animals_birds";
        }
        
        // If the name is not a field of StringIds, the id is -1.
        int myResId = getResourceId(listName, ResourceIds.StringIds.class);
        // Parser over the compiled XML resource; the loop below reads it as a stream of events.
        XmlPullParser xpp = getResources().getXml(myResId);
  		
	    // Pixels per dp. Every padding and margin below multiplies a dp value by it, so 30 dp at
	    // density 2.0 becomes 60 px, and the int cast drops any fraction.
	    float DPIScale = getResources().getDisplayMetrics().density;
        
        try {
			int eventType = xpp.getEventType();
			
			// Each pass handles one event. Only START_TAG is acted on, which is the only event
			// here where getName() is compared.
			while (eventType != XmlPullParser.END_DOCUMENT) {
			  String name = xpp.getName();
			    	             
			  switch (eventType){
				case XmlPullParser.START_TAG:
				   
				   	 // Tags that carry text call next() once to reach their TEXT event, and the
				   	 // next() at the end of the loop then moves past it. An element with no text
				   	 // therefore adds no row.
				   	 if (name.equals("title"))
					 {
						   	eventType = xpp.next();
							if (eventType == XmlPullParser.TEXT)
							{
				   	   		   
								String titleText = getTitleText(xpp.getText());
								
								// Only the first title is kept, for the scroll title bar.
								if(pageTitle == null){
									pageTitle = titleText;
								}  
								
								TableRow tr = new TableRow(this);  
							    tr.setLayoutParams(new TableRow.LayoutParams((LayoutParams.MATCH_PARENT), (LayoutParams.WRAP_CONTENT)));  				  
							    
								TextView tv = new TextView(this);  
								
							   	 tv.setTypeface(tfLight);				   	   		   
							   	 tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);				   	    
							   	 tv.setTextColor(Color.parseColor("#3D637E"));
							  								   	   
							   	 tv.setGravity(Gravity.CENTER); 
							   	 int paddingLeft = (int)(10 * DPIScale);
							   	 int paddingTop =  (int)(30 * DPIScale);
							   	 int paddingRight =  (int)(10 * DPIScale);
							   	 int paddingBottom =  (int)(10 * DPIScale);
							   	 tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);	   	 							   	   
							   	 tv.setText(titleText);
							   	 tr.addView(tv);
							   	   
							   	 l.addView(tr);  
							   	
							 }
					 		
					 }  
					 
					 else if (name.equals("contents")){
						 
						
					 }
						   	
					 else if (name.equals("image"))
					 {
						 
						   	eventType = xpp.next();
							if (eventType == XmlPullParser.TEXT){							
								
								
								// The image text names a drawable with its extension, so
								// "logo.png" looks up the logo field of DrawableIds.
								String layoutImgStr = getFirstToken(xpp.getText());						 
								int ImageId = getResourceId(layoutImgStr, ResourceIds.DrawableIds.class);
								
								LinearLayout ll = new LinearLayout(this); 
								
								//set layout parameters
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
								params.weight = 1.0f; 
								params.gravity = Gravity.CENTER;				 
								params.setMargins(0, (int)(10 * DPIScale), 0, (int)(10 * DPIScale)); 				
							  
							    ll.setLayoutParams(params);
							
								ImageView iv = new ImageView(this);
								
								iv.setImageResource(ImageId);
								   	 
								ll.addView(iv);   
								l.addView(ll);
							}							
					 }
					 
					 else if (name.equals("subtitle"))
					 {
						   	eventType = xpp.next();
							if (eventType == XmlPullParser.TEXT)
							{
								String text = xpp.getText();	
								TableRow tr = new TableRow(this);  
							    tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));  				  
							    
								TextView tv = new TextView(this);  
							
							   	 tv.setTypeface(tfBold);				   	   		   
							   	 tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);				   	    
							   	 tv.setTextColor(Color.parseColor("#34495E"));
							   	 tv.setGravity(Gravity.CENTER);
							   	 tv.setPadding((int)(25 * DPIScale), 0, (int)(25 * DPIScale), 0);						   	
							   	 tv.setText(text);	
							   	 tr.addView(tv);
								   	   
							   	 l.addView(tr);  
							}
					 }					
					 
					 else if (name.equals("body"))
					 {
						   	eventType = xpp.next();
							if (eventType == XmlPullParser.TEXT)
							{
								String text = xpp.getText();	
								TableRow tr = new TableRow(this);  
							    tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));  				  
							    
								TextView tv = new TextView(this);   
							   	 tv.setTypeface(tfReg);				   	   		   
							   	 tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);				   	    
							   	 tv.setTextColor(Color.parseColor("#52514C"));
							   	 tv.setGravity(Gravity.CENTER);
							   	 tv.setPadding((int)(20 * DPIScale), (int)(10 * DPIScale), (int)(20 * DPIScale),  (int)(10 * DPIScale)); 							   	 
							   	 tv.setText(text);						   	   
							   	 tr.addView(tv);								   	   
							   	 l.addView(tr);  
							}
					 }	
					 
					 else if (name.equals("secondary-subtitle"))
					 {
						 String iconStr = xpp.getAttributeValue(null, "icon"); 
						 {
							
							 if(iconStr != null){
								
							 }
							 
							 eventType = xpp.next();
							if (eventType == XmlPullParser.TEXT)
							{
								String text = xpp.getText();	
								TableRow tr = new TableRow(this);  
								   //set layout parameters
							    tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));  				  
							    
								TextView tv = new TextView(this);
								
							   	 tv.setTypeface(tfReg);				   	   		   
							   	 tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);				   	    
							   	 tv.setTextColor(Color.parseColor("#52514C"));
							   	 tv.setGravity(Gravity.CENTER);
							   	 tv.setPadding((int)(20 * DPIScale), (int)(10 * DPIScale), (int)(20 * DPIScale),  0); 							   	 
							   	 
							   	 tv.setText(text);						   	   
							   	 tr.addView(tv);								   	   
							   	 l.addView(tr);  
							}
					 	}
					 }	
					 
					 else if (name.equals("super-subtitle"))
					 {
						 // The optional icon and the text share one row, icon first. The row is
						 // added to the page only once its text has been read.
						 String iconStr = xpp.getAttributeValue(null, "icon"); 
						 
						 TableRow tr = new TableRow(this);
						 //set layout parameters
						 TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						
						 // Side margins of 50 dp indent these rows well inside the body text,
						 // which uses 20 dp padding.
						 params.setMargins((int)(50 * DPIScale), 0, (int)(50 * DPIScale), (int)(10 * DPIScale)); 
						 tr.setLayoutParams(params); 							 
						 
						 if(iconStr != null){
							
							 iconStr = getFirstToken(iconStr); 
							
							 int IconId = getResourceId(iconStr, ResourceIds.DrawableIds.class);						 
							 ImageView iv = new ImageView(this);
							 iv.setImageResource(IconId);
							 tr.addView(iv);		
						 }
						 
						 eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT)
						{
							String text = xpp.getText();	
							
							TextView tv = new TextView(this);
							
						   	 tv.setTypeface(tfReg);				   	   		   
						   	 tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);				   	    
						   	 tv.setTextColor(Color.parseColor("#9C9B96"));
						   	 tv.setPadding((int)(8 * DPIScale), (int)(5 * DPIScale), 0,  0); 							   	 																	 
						   	 
						   	 tv.setText(text);						   	   
						   	 tr.addView(tv);								   	   
						   	 l.addView(tr);  
						}	
					 }	
					 
					 
					 else if (name.equals("seperator")){
						 					
							TableRow tr = new TableRow(this);  
						    tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));  				  
						   
							ImageView iv = new ImageView(this);
							iv.setPadding(0, (int)(15 * DPIScale), 0, (int)(15 * DPIScale)); 
			
							iv.setImageResource(R.drawable.hr_line);					
						
							tr.addView(iv);								   	   
							l.addView(tr); 							
					 }
					 
					 else if (name.equals("weblink"))
					 {
						 // Only links that have an href attribute and text are stored, each one
						 // with its row and in document order.
						 String url = xpp.getAttributeValue(null, "href");  
				
						
					   	 eventType = xpp.next();
						 // The URL is stored before the row is built, which keeps it at the index
						 // that linkCount gives this row.
						 if (eventType == XmlPullParser.TEXT && url != null)
						 {
							 links.add(url); 
							String text = xpp.getText();	
														   
							// Only the first line of the link text is shown as the row title.
							String titleStr = getFirstLine(text); 
							 
							LinearLayout ll = new LinearLayout(this); 
							
							//set layout parameters
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
							params.setMargins((int)(20 * DPIScale), (int)(10 * DPIScale), (int)(20 * DPIScale),  (int)(10 * DPIScale)); 				        
						    ll.setLayoutParams(params);
						    
						    ll.setBackgroundColor(0xfff0f0f0);
						    // With weightSum 1 and zero widths, the icon, title and arrow split
						    // the row width 12/76/12, for example 120, 760 and 120 px of a 1000 px
						    // row.
						    ll.setWeightSum(1f);
						    ll.setMinimumHeight((int)(60 * DPIScale));
							
						    //set layout parameters
						    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
						    iconParams.weight = .12f; 
						    iconParams.gravity = Gravity.CENTER;
							
							LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
							titleParams.weight = .76f; 
							titleParams.gravity = Gravity.CENTER;
							
							LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
							arrowParams.weight = .12f; 
							arrowParams.gravity = Gravity.CENTER;
							
							ImageView iv = new ImageView(this);
							iv.setPadding((int)(10 * DPIScale), 0, 0, 0);	
														 
							// A "tel:" URL gets the call icon, and any URL containing "mailto"
							// gets the email icon. Any other URL gets the link icon.
							if(url.startsWith("tel:")){
								iv.setImageResource(R.drawable.icon_call);
							}
							
							else if(url.contains("mailto")){
								iv.setImageResource(R.drawable.icon_email);
							}
							
							else{
								iv.setImageResource(R.drawable.icon_link);
							}
							
							iv.setLayoutParams(iconParams);
							ll.addView(iv);
							
							TextView tv = new TextView(this);							
							tv.setTypeface(tfReg);				   	   		   
						   	tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);				   	    
						   	tv.setTextColor(Color.parseColor("#52514C"));
						   	
						   	tv.setGravity(Gravity.CENTER);
						   	
						   	tv.setPadding((int)(10 * DPIScale), 0, (int)(10 * DPIScale), 0); 
	
						   	tv.setText(titleStr);						   	  
						   	tv.setLayoutParams(titleParams);						  
						   
						   	ll.addView(tv);								   	   
						   	
						   	ImageView arrowIv = new ImageView(this);						  
							// Call and email rows keep an invisible arrow view, so it still takes
							// its 12% and the title sits in the same place as on link rows.
							if(url.startsWith("tel:") || url.contains("mailto")){
								arrowIv.setVisibility(View.INVISIBLE);
							}							
							else{
								arrowIv.setImageResource(R.drawable.icon_arrow_rigth);							
							}
							
							arrowIv.setLayoutParams(arrowParams);
							ll.addView(arrowIv);
						
							// id offset lets the click listener find the link's index in links
							ll.setId(100000 + linkCount);
						    linkCount++;					
							// A new listener is made for each row; it finds the link from the
							// clicked view's id, not from its own state.
							ll.setOnClickListener(new WebLinkClickListener());   
							
							l.addView(ll);  
						 }	
					 }							
				}
	   			// Any parse or layout exception ends the loop and is printed. Rows already added
	   			// stay on screen.
	   			eventType = xpp.next();	   	
			  }
		} 
		
		catch (Exception e) {
			e.printStackTrace();
		}
        
        // Title bar setup comes after parsing because it needs pageTitle.
        scrollView=(CustomScrollView)findViewById(R.id.CustomScrollView1); 
 	       
       
  	   titleBar = (LinearLayout)findViewById(R.id.titlebar_ab_detail);   
	   
	   TextView tv = (TextView)findViewById(R.id.titletext_ab_detail);   
	   tv.setPadding((int)(20 * DPIScale), 0, (int)(20 * DPIScale), 0); 
				   	   		   
	   tv.setTypeface(tfBoldCond);	
	   
   	   tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
   	   // %S upper-cases the first title, so "Opening hours" becomes "OPENING HOURS". If no title
   	   // tag was seen, pageTitle is null and is shown as NULL.
   	   tv.setText(String.format("%S", pageTitle));
	   tv.setBackgroundResource(R.drawable.color_food_head_submenu);
       titleBar.setBackgroundResource(R.drawable.color_setting);
       titleBar.bringToFront();
       // The bar starts hidden over the content and is only shown by ScrollListener.
       titleBar.setVisibility(View.INVISIBLE); 
       titleBar.setAnimation(showAnimation);
    
	   // The animations are loaded before the listener is registered, because ScrollListener
	   // starts them.
	   showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top);                
	   hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_top);
     
	   scrollView.setScrollViewListener(new ScrollListener());	
	        
    } 
    
    /**
     * Shows the title bar once the content is scrolled past 13% of the screen height and hides it
     * again below that. The animations run only when the state changes.
     */
    class ScrollListener implements CustomScrollView.ScrollViewListener { 

		@Override
		public void onScrollPositionChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
			 Log.i("getY", Integer.toString(y));  
			 // The position is read from the activity's scrollView field, which the parameter of
			 // the same name hides, hence the qualified reference.
			 int end = ContentShowMore.this.scrollView.getScrollY();  
			 
			 // On a 1920 px tall screen the threshold is 249.6, so a scroll position of 250 shows
			 // the bar and 249 hides it.
			 if((screenHeight * .13) < end){				 
				 titleBar.setVisibility(View.VISIBLE);   
			 }
			 
			 else{ 			
				 
				 // The hide animation plays only if the bar was shown; otherwise the bar is just
				 // kept invisible.
				 if(titleBarShown == true){
					 titleBar.startAnimation(hideAnimation);
				 }
				 titleBar.setVisibility(View.INVISIBLE);
				 titleBarShown = false;
			 }			 
			 
			// Runs only on the first event past the threshold; titleBarShown then blocks repeats
			// until the position drops back below it.
			if(titleBarShown == false && (screenHeight * .13) < end){
				titleBar.startAnimation(showAnimation);
				titleBarShown = true;
			}  			
		}  
    }
    
    /**
     * Turns the row id back into an index, so id 100002 gives links.get(2), and opens that URL in
     * Custom_webview under the url extra.
     */
    class WebLinkClickListener implements View.OnClickListener 
    {
	   	@Override
	   	public void onClick(View v) {
	   		int selectedId = v.getId() - 100000;	  	   	  
		  
	  	   	Intent customWebView=new Intent(ContentShowMore.this,Custom_webview.class);

	  	   	customWebView.putExtra("url", links.get(selectedId));
	  	   	
	  	   	startActivity(customWebView);
		}
    }
     
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
    	// The className extra names the activity to return to. If it is missing or the lookup
    	// fails, i stays null.
    	Intent i = null;
		// The return intent is built for every key press, though only Back uses it.
		try {
			if (className != null)
				i = new Intent(this, Class.forName(className));
		} catch (ClassNotFoundException e) {
			
			e.printStackTrace();
		}
    	
        switch(keyCode) {
       
            case KeyEvent.KEYCODE_BACK:
            
            	 // If no class resolved, Back only finishes this activity.
            	 if (i != null)
            		 startActivity(i);	
                 finish();
   
                break;
        }
        // Every key, Back included, is still passed on to the superclass.
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       
    	boolean status = false;
    	
    	Intent i = null;
		try {
			if (className != null)
				i = new Intent(this, Class.forName(className));
		} catch (ClassNotFoundException e) {
			
			e.printStackTrace();
		}
    	
    	switch(item.getItemId()) {    	
        
        // Up does the same as Back and reports the item as handled by returning true.
        case android.R.id.home:          
        	
        	 returnToParent=true;
        	 if (i != null)
        		 startActivity(i);
             finish();
             status = true;
            
            break;                   
               
        default:
        	// Other menu items are left to the superclass, whose result is returned.
        	status = super.onOptionsItemSelected(item);
       
        break;
      }
      
      return status;
    }	

    
}
