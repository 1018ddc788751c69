/*
 * Builds a scrolling detail page at run time from an XML resource whose name comes from the
 * launching intent, adding a styled row to the page body for each recognised element. The parse
 * loop reads one element at a time and, for most kinds, pulls the following text. Weblink rows
 * share state with LinkClickListener: their URLs go into links, and each row's view id encodes its
 * index there. After parsing, a header bar showing the first title is hidden, and ScrollListener
 * slides it in or out as the scroll position crosses a threshold. Back and Up reopen the activity
 * class named in the intent before finishing.
 */
package com.belletia.ava;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;

public class ContentShowSubstances extends Activity{
	/**
	 * Chooses the exit transition pair in finish: true slides in from the left and out to the
	 * right, false uses the bottom-to-top pair.
	 */
	boolean animateFromLeft = true;
	LinearLayout titleBar;

	Animation slideInAnimation;
	Animation slideOutAnimation;
	CustomScrollView scrollView;
	
	/**
	 * Whether the slide-in has already played for the current pass below the threshold;
	 * ScrollListener sets and clears it so each crossing animates only once.
	 */
	boolean titleShown = false;
	int linkCount = 0;
	/**
	 * Display height in pixels, read once in onCreate; the header bar threshold is 13 percent of
	 * it.
	 */
	int screenHeight;
	/**
	 * Text of the first title element; stays null when the XML has no title with text.
	 */
	String pageTitle = null;
	/**
	 * Fully qualified activity class name from the launching intent, used by Back and Up to reopen
	 * that screen.
	 */
	String className;
	
	/**
	 * URLs of weblink rows in the order their rows were added, so index i belongs to the row whose
	 * id is 100000 + i.
	 */
	ArrayList<String> links = new ArrayList<String>();;
	
	/**
	 * Resolves a resource id by reading a static int field with the given name from the given
	 * class through reflection; any failure, such as an unknown name, prints the stack trace and
	 * returns -1.
	 */
	public static int getResourceId(String resourcename, Class<?> className){
	    int id = -1;
	    try {
	        Field field = className.getDeclaredField(resourcename);
	        // For a static field, Field.getInt ignores its object argument, so passing the Field
	        // itself still reads the class value.
	        id = field.getInt(field);
	    }
	    catch (Exception e) {
	        e.printStackTrace();
	    }
	    return id;
	}//getResourceId
		
	/**
	 * Returns the text before the first dot, with leading dots skipped, so "aspirin.png" gives
	 * "aspirin"; an empty or dots-only string makes nextToken throw NoSuchElementException.
	 */
	public String getFirstPrefix(String str){
		return new StringTokenizer(str,".").nextToken();		
	}//getFirste prefix
	
	/**
	 * Returns the first run of text without a tab or newline; leading tabs and newlines are
	 * skipped.
	 */
	public String getFirstLine(String str){
		StringTokenizer st1 = new StringTokenizer(str,"\t\n");
		
		// Throws NoSuchElementException when str is empty or holds only tabs and newlines; inside
		// onCreate's parse loop that ends the build.
		return st1.nextToken();
	}//getFirst line
	
	/**
	 * Registers the exit animation pair chosen by animateFromLeft, then lets the activity finish.
	 */
	@Override
	public void finish() {
		if(animateFromLeft){
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}else{
			overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
		}
		super.finish();
	}//finish
		
		
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set after the superclass call but before setContentView, so the inflated
        // views and action bar use it.
        super.onCreate(savedInstanceState);
        
        //set the style for this activity
        setTheme(R.style.SubstancesActionBarTheme);
		
		//set view and actionbar
		setContentView(R.layout.detail_food);
		ActionBar bar = getActionBar();
		// Shows the Up affordance; a tap arrives in onOptionsItemSelected as android.R.id.home.
		bar.setDisplayHomeAsUpEnabled(true);
	    bar.setIcon(R.drawable.icon_substances);
	    
	    //get window properties
	    DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Kept in a field because ScrollListener needs it after onCreate returns.
		screenHeight = metrics.heightPixels;
		int width = metrics.widthPixels;
	
	    //set action bar title
	    SpannableString spanString = new SpannableString("  DRUGS & MEDICINE");
	    // The span runs from 0 to the full length, so the custom typeface covers the whole action
	    // bar title.
	    spanString.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    bar.setTitle(spanString);
        
        //get char typefaces
        Typeface fontBold = Typeface.createFromAsset(getAssets(),"font/Roboto_Bold.ttf");
        Typeface fontReg = Typeface.createFromAsset(getAssets(), "font/Roboto_Regular.ttf");
        Typeface fontLight = Typeface.createFromAsset(getAssets(), "font/Roboto_Light.ttf");
        Typeface fontBoldCon = Typeface.createFromAsset(getAssets(), "font/Roboto_BoldCondensed.ttf");
        
        // Every generated row is appended here in document order, so the XML order is the
        // on-screen order.
        LinearLayout mainScroll = (LinearLayout)findViewById(R.id.mainbody_detail);
        
        //get class name for back navigation
        className = getIntent().getStringExtra("className");
        
        //get resource id to item list
        String itemListName = getIntent().getStringExtra("itemListName");
        // With no list name in the intent, this fixed default list is shown.
        if(itemListName == null){
        	itemListName = "animals_birds";
        }
        // Yields -1 when ResourceIds.StringIds has no field of that name.
        int resourceId = ContentShowSubstances.getResourceId(itemListName, ResourceIds.StringIds.class);
        
        //load the item list
        XmlPullParser parser = getResources().getXml(resourceId);
        
        //get dencity of screen
        final float scale = this.getResources().getDisplayMetrics().density;
        
        // The parser starts at START_DOCUMENT, so the first pass through the switch does nothing
        // and the bottom next() moves to the first tag.
        int eventType;
		try {
			eventType = parser.getEventType();
	        // Every branch that reads text calls next() itself, and the loop calls next() again at
	        // the bottom, so the event after an element's text is skipped; any exception,
	        // including a null name, stops the build, is printed and leaves the rows added so far.
	        while(eventType != XmlPullParser.END_DOCUMENT){
	        	// Reset on each pass; only START_TAG events set it, and every other event type
	        	// just advances.
	        	String name = null;
	        	switch(eventType){
		        	
		        	case XmlPullParser.START_TAG:
		        	{
		        		name = parser.getName();
		        		
		        		// Each title adds a large centred row; only the first one also becomes the
		        		// header text.
		        		if(name.equals("title")){
		        			eventType = parser.next();
		        			if(eventType == XmlPullParser.TEXT){
		        				String buff = parser.getText();
		        				
		        				//save page title for header
		        				if(pageTitle == null){
		        					// Later titles still get rows but do not replace the header
		        					// text.
		        					pageTitle = buff;
		        				}
		        				   
		        				//get table row and add text view to it
		                		TableRow tr = new TableRow(ContentShowSubstances.this);
		                		// LayoutParams here is TableRow.LayoutParams through the import,
		                		// filling the width and wrapping the height.
		                		tr.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT)); 
		                		
		                		TextView tv = new TextView(ContentShowSubstances.this);
		                		tv.setTypeface(fontLight);
		                		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
		                		tv.setTextColor(0xFF9753B3);
		                		tv.setGravity(Gravity.CENTER);
		                		// Padding values are dp multiplied by density and truncated, so at
		                		// density 1.5 the 30 dp top padding becomes 45 px.
		                		tv.setPadding((int)(10 * scale), (int)(30 * scale), (int)(10 * scale), (int)(10 * scale));
		                		tv.setText(buff);
		                		
		                		tr.addView(tv);
		                		mainScroll.addView(tr);
		        			}//if text
		        		}//if title
		        		
		        		else if(name.equals("contents")){
		        		}//if contents
		        		
		        		else if(name.equals("image")){
		        			eventType = parser.next();
		        			if(eventType == XmlPullParser.TEXT){
		        				String buff = parser.getText();
		        				
		        				// The text is cut at its first dot and the prefix looked up among
		        				// drawable ids, so "aspirin.png" looks up the field aspirin.
		        				int imgResourceId = ContentShowSubstances.getResourceId(getFirstPrefix(buff), ResourceIds.DrawableIds.class);
		        				
		        				LinearLayout imgLayout = new LinearLayout(ContentShowSubstances.this);
		        				// Weight 1 with centred gravity lets the wrapper take the spare
		        				// space while the image sits centred with 10 dp above and below.
		        				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
		        				lp.gravity = Gravity.CENTER;
		        				lp.setMargins(0, (int)(10 * scale), 0, (int)(10 * scale));
		        				imgLayout.setLayoutParams(lp);
		        				        				
		        				ImageView iv = new ImageView(ContentShowSubstances.this);
		        				iv.setImageResource(imgResourceId);
		        				imgLayout.addView(iv);
		        				
		        				mainScroll.addView(imgLayout);
		        			}
		        		}//if image
		        		
		        		else if(name.equals("subtitle")){
		        			eventType = parser.next();
		        			if(eventType == XmlPullParser.TEXT){
		        				// Subtitles get bold 18 dp centred text and, unlike titles and
		        				// body text, no padding.
		        				String buff = parser.getText();
		  
		        				//get table row and add text view to it
		                		TableRow tr = new TableRow(ContentShowSubstances.this);
		                		tr.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT)); 
		                		
		                		TextView tv = new TextView(ContentShowSubstances.this);
		                		tv.setTypeface(fontBold);
		                		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		                		tv.setTextColor(0xFF8E44AD);
		                		tv.setGravity(Gravity.CENTER);
		                		tv.setText(buff);
		                		
		                		tr.addView(tv);
		                		mainScroll.addView(tr);   
		        			}
		        		}//if subtitle
		        		
		        		else if(name.equals("body")){
		        			eventType = parser.next();
		        			if(eventType == XmlPullParser.TEXT){
		        				String buff = parser.getText();
		        				
		        				//get table row and add text view to it
		                		TableRow tr = new TableRow(ContentShowSubstances.this);
		                		tr.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT)); 
		                		
		                		// Body text uses the regular face with 15 dp side padding.
		                		TextView tv = new TextView(ContentShowSubstances.this);
		                		tv.setTypeface(fontReg);
		                		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		                		tv.setTextColor(0xFF52514C);
		                		tv.setGravity(Gravity.CENTER);
		                		tv.setPadding((int)(15 * scale), (int)(10 * scale), (int)(15 * scale), (int)(10 * scale));
		                		tv.setText(buff);
		                		
		                		tr.addView(tv);
		                		mainScroll.addView(tr);    
		        			}//if text
		        		}//if body
		        		
		        		else if(name.equals("secondary-subtitle")){
		        			String iconName = parser.getAttributeValue(null, "icon");
		        			if(iconName != null){
		        				
		        			}//if icon name
		        			
		        			eventType = parser.next();
		        			if(eventType == XmlPullParser.TEXT){
		        				String buff = parser.getText();
		        				
		        				//get table row and add text view to it
		                		TableRow tr = new TableRow(ContentShowSubstances.this);
		                		tr.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT)); 
		                		
		                		TextView tv = new TextView(ContentShowSubstances.this);
		                		tv.setTypeface(fontReg);
		                		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		                		tv.setTextColor(0xFF52514C);
		                		tv.setGravity(Gravity.CENTER);
		                		// Bottom padding is 0, so a following row sits directly under this
		                		// text.
		                		tv.setPadding((int)(20 * scale), (int)(10 * scale), (int)(20 * scale), 0);
		                		tv.setText(buff);
		                		
		                		tr.addView(tv);
		                		mainScroll.addView(tr);    
		        			}//if text
		        		}//if secondary subtitle
		        		
		        		else if(name.equals("super-subtitle")){
		        			String iconName = parser.getAttributeValue(null, "icon");
		        			
		        			// Icon and text share one wrap-content row, indented 50 dp on each
		        			// side with a 10 dp bottom margin.
		        			TableRow superSubTitle = new TableRow(ContentShowSubstances.this);
	                		TableRow.LayoutParams param = new LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT); 
	                		param.setMargins((int)(50 * scale), 0, (int)(50 * scale), (int)(10 * scale));
	                		superSubTitle.setLayoutParams(param);
	                		
		        			// Without an icon attribute the row holds only text; the icon value is
		        			// also cut at its first dot before lookup.
		        			if(iconName != null){	        				
	        					ImageView imgView = new ImageView(ContentShowSubstances.this);
	        					int imgResourceId = ContentShowSubstances.getResourceId(getFirstPrefix(iconName), ResourceIds.DrawableIds.class);
	        					
	        					imgView.setImageResource(imgResourceId);
	        					superSubTitle.addView(imgView);
		        			}
		        			
		        			eventType = parser.next();
		        			if(eventType == XmlPullParser.TEXT){
		        				String buff = parser.getText();
		        				
		        				//create text view and add it to the row
		                		TextView tv = new TextView(ContentShowSubstances.this);
		                		tv.setTypeface(fontReg);
		                		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		                		tv.setTextColor(0xFF9C9B96);
		                		tv.setPadding((int)(8 * scale), (int)(5 * scale), 0, 0);
		                		tv.setText(buff);
		                		
		                		superSubTitle.addView(tv);
		                		// The row is attached only here, so a super-subtitle with no text
		                		// directly after its tag adds nothing, its icon included.
		                		mainScroll.addView(superSubTitle);  
		        			}//if text
		        		}//if super subtitle
		        		
		        		else if(name.equals("seperator")){
		        			// A seperator reads no text, so after the row is added the loop's own
		        			// next() moves past its start tag.
		        			TableRow tr = new TableRow(ContentShowSubstances.this);
	                		tr.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	                		
	                		ImageView img = new ImageView(ContentShowSubstances.this);
	                		
	                		img.setPadding(0, (int)(15 * scale), 0, (int)(15 * scale));
	                		img.setImageResource(R.drawable.hr_line);
	                			                		
	                		tr.addView(img);
	                		mainScroll.addView(tr);	     
		        		}//if seperator
		        		
		        		else if(name.equals("weblink")){
		        			 //set links in global array and set onclick listener
		        			String url = parser.getAttributeValue(null, "href");

		        			// The href is read before next(), because attributes are only
		        			// available while the parser is on the start tag.
		        			eventType = parser.next();
		        			if(eventType == XmlPullParser.TEXT && url != null){
		        				// A weblink without an href or without text adds no URL and no row.
		        				links.add(url);
		        				String buff = parser.getText();
		        				// Only the text up to the first tab or newline is shown; "\n  Call
		        				// us\nmore" shows "  Call us" with its spaces kept.
		        				buff = getFirstLine(buff);
		        				
		        				LinearLayout ll = new LinearLayout(ContentShowSubstances.this);		        		
		                		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		                		llParams.setMargins((int)(20 * scale), (int)(10 * scale), (int)(20 * scale), (int)(10 * scale));
		                		ll.setLayoutParams(llParams);
		                		ll.setBackgroundColor(0xFFF0F0F0);		                			                		
		                		ll.setWeightSum(1);	                		
		                		// The link row is at least 60 dp tall however short its text is.
		                		ll.setMinimumHeight((int)(60 * scale));
		                		
		                		//initialize layout params
		                		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		                		// The three weights add up to the weightSum of 1, and each width
		                		// is 0, so the icon, text and arrow take 12, 76 and 12 percent of
		                		// the row width.
		                		layoutParams1.weight = (float)0.12;
		                		layoutParams1.gravity = Gravity.CENTER;
		                		
		                		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		                		layoutParams2.weight = (float)0.76;
		                		layoutParams2.gravity = Gravity.CENTER;
		                		
		                		LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		                		layoutParams3.weight = (float)0.12;
		                		layoutParams3.gravity = Gravity.CENTER;
				                		
		                		ImageView iv1 = new ImageView(ContentShowSubstances.this);
		                		iv1.setPadding((int)(10 * scale), 0, 0, 0);
		                		
		                		// A "tel:" URL gets the call icon, and one containing "mailto"
		                		// anywhere gets the email icon.
		                		if(url.startsWith("tel:")){
		                			iv1.setImageResource(R.drawable.icon_call);
		                		}else if(url.contains("mailto")){
		                			iv1.setImageResource(R.drawable.icon_email);
		                		}else{
		                			iv1.setImageResource(R.drawable.icon_link);
		                		}
		                		
		                		iv1.setLayoutParams(layoutParams1);
		                		ll.addView(iv1);
		                		        		        		
		                		//create text view and add it to the layout
		                		TextView tv = new TextView(ContentShowSubstances.this);
		                		tv.setTypeface(fontReg);
		                		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		                		tv.setTextColor(0xFF52514C);
		                		tv.setGravity(Gravity.CENTER);
		                		tv.setPadding((int)(10 * scale), 0, (int)(10 * scale), 0);
		                		tv.setText(buff);
		                		
		                		tv.setLayoutParams(layoutParams2);
		                		ll.addView(tv);
		                		
		                		ImageView iv2 = new ImageView(ContentShowSubstances.this);
		                		
		                		// INVISIBLE rather than GONE keeps the arrow's 12 percent slot, so
		                		// phone and mail text stays centred like other links.
		                		if(url.startsWith("tel:") || url.contains("mailto")){
		                			iv2.setVisibility(View.INVISIBLE);
		                		}else{
		                			iv2.setImageResource(R.drawable.icon_arrow_rigth);
		                		}
		                		
		                		iv2.setLayoutParams(layoutParams3);
		                		ll.addView(iv2);
		        		        		        		
		        		        // Each link row gets id 100000 plus its index in links, so
		        		        // LinkClickListener can subtract 100000 to find the URL; the ids
		        		        // and the list stay in step as every added URL gets a row.
		        		        ll.setId(100000+linkCount);
		                		// Incremented only after a URL is added, so linkCount always
		                		// equals links.size() after each link row.
		                		linkCount++;
		        		        // Each row gets its own listener instance; the URL is found from
		        		        // the row id, not held by the listener.
		        		        ll.setOnClickListener(new LinkClickListener());
		        		        
		        		        mainScroll.addView(ll);
		        		        
		        			}//if text for link
		        		}//if link		        		
		        		// Only START_TAG has a case, and this break leaves the switch so the
		        		// shared next() below runs.
		        		break;
		        	}//case start tag		        	
		        }//switch
				// Advances past the current event; after a text-reading branch this skips the
				// event following the text.
				eventType = parser.next();
	        }//while loop                
        }catch(Exception e){e.printStackTrace();}//over all try catch
        
        /* color the action bar depending on the list
         * START
         */
        this.scrollView = (CustomScrollView)findViewById(R.id.CustomScrollView1);
        // The header bar lives in the layout and is only styled here; ScrollListener changes its
        // visibility later.
        this.titleBar = (LinearLayout)findViewById(R.id.titlebar_ab_detail);
        TextView titleText = (TextView)findViewById(R.id.titletext_ab_detail);
        titleText.setPadding((int)(20 * scale), 0, (int)(20 * scale), 0);
               
        //set text
        titleText.setTypeface(fontBoldCon);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // %S upper-cases the title, so "Aspirin" shows as "ASPIRIN"; a null pageTitle shows as
        // "NULL".
        titleText.setText(String.format("%S",pageTitle));
        
        //set colors
        titleText.setBackgroundResource(R.drawable.color_food_head_submenu);
        this.titleBar.setBackgroundResource(R.drawable.color_substances);
        
        //set visibility of the bar
        titleBar.bringToFront();
        // Starts hidden; it appears only once the page is scrolled past the threshold.
        titleBar.setVisibility(View.INVISIBLE);
        titleBar.setAnimation(this.slideInAnimation);
        
        //set animations
        this.slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top);
	    // Both animations are loaded before the listener is attached, since ScrollListener starts
	    // them.
	    this.slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_top);
        
	    
	    // From here on every scroll change runs ScrollListener.onScrollPositionChanged.
	    scrollView.setScrollViewListener(new ScrollListener());
	    
	    /*
         * color the action bar depending on the list
         * END
         */
    }//on create
    
    /**
     * Builds the return intent for every key, but uses it only for Back; all keys, Back included,
     * are still passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // className comes from the launching intent; if it is null, intm stays null and Back only
        // finishes.
        Intent intm = null;
		try {
			if(className != null)
				intm = new Intent(ContentShowSubstances.this, Class.forName(className));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
				{	
					// When the caller was SearchAllActivity, nothing is restarted and finishing
					// alone returns to it; otherwise the named activity is started first.
					if(intm != null && ! className.equals("com.belletia.ava.SearchAllActivity")){
						ContentShowSubstances.this.startActivity(intm);
					}//if 
					finish();					
				}      
			break;
        }
        // Back is also passed to the superclass after finish() has already been called.
        return super.onKeyDown(keyCode, event);
    }//on back press
    
	/**
	 * Handles the action bar Up button like Back, reopening the caller class unless it is
	 * SearchAllActivity, and leaves other items to the superclass.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item){
		Intent intm = null;
		try {
			if(className != null)
				intm = new Intent(ContentShowSubstances.this, Class.forName(className));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
	    switch (item.getItemId()){
	        case android.R.id.home:
	        {	
	        	// Makes finish use the left-to-right transition for Up.
	        	this.animateFromLeft = true;
				
	        	// Without a className, intm is null and Up only finishes.
	        	if(className == null){
	        		// The empty string means the equals call below never runs on null.
	        		className = "";
	        	}
				if(intm != null && ! className.equals("com.belletia.ava.SearchAllActivity")){
					ContentShowSubstances.this.startActivity(intm);
				}//if 
				finish();
	            // Returning true marks the Up event as handled, so the superclass does not see it.
	            return true;
	        }default:
	        {
	        	return super.onOptionsItemSelected(item);
	        }
	    }
	}//on option menu item clicked
	 
	 
	//listener to open links
	class LinkClickListener implements View.OnClickListener{
		/**
		 * Turns the clicked row's id back into an index into links and opens that URL with
		 * ACTION_VIEW, so the system picks the handler for the scheme, such as a dialer for tel:
		 * or mail for mailto:.
		 */
		public void onClick(View v) {
		//get link number
		int num = v.getId()-100000;
				
		//open the link
		Intent intentUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(num)));
		// Row id 100002 gives index 2, which opens the third URL added to links.
		ContentShowSubstances.this.startActivity(intentUrl);
		}
	}//onclick listener link
	
	/**
	 * Shows or hides the header bar from the current vertical scroll offset, animating only when
	 * the threshold is crossed.
	 */
	class ScrollListener implements CustomScrollView.ScrollViewListener {
	
		public void onScrollPositionChanged(CustomScrollView scrollView,
			      int x, int y, int oldx, int oldy) {
			
		    // Logs the reported y; the decision below reads getScrollY() from the view instead.
		    Log.i("getY", Integer.toString(y));
		    
		    int yPos = ContentShowSubstances.this.scrollView.getScrollY();
            // The threshold is 13 percent of screen height: on a 1920 px screen it is 249.6, so a
            // scroll of 250 shows the bar and 249 hides it.
            if (ContentShowSubstances.this.screenHeight * 0.13 < yPos){
                ContentShowSubstances.this.titleBar.setVisibility(View.VISIBLE);
            } else {
            	// The slide-out plays only if the bar was shown, so scrolling within the top zone
            	// does not replay it.
            	if (ContentShowSubstances.this.titleShown){
                    ContentShowSubstances.this.titleBar.startAnimation(ContentShowSubstances.this.slideOutAnimation);
            	}//if title visible

            	ContentShowSubstances.this.titleBar.setVisibility(View.INVISIBLE);
            	ContentShowSubstances.this.titleShown = false;
            }

            // Runs after the bar is made visible, so the slide-in plays once when the threshold is
            // crossed and titleShown blocks repeats until the bar is hidden again.
            if (!ContentShowSubstances.this.titleShown
            		&& ContentShowSubstances.this.screenHeight * 0.13 < yPos){
            	ContentShowSubstances.this.titleBar.startAnimation(ContentShowSubstances.this.slideInAnimation);
            	ContentShowSubstances.this.titleShown  = true;
            }		   
		}
	}//scroll listener
	
}//class content show
