/*
 * Builds a detail screen at runtime from an XML resource whose name comes from the launching
 * intent. It walks the XML with a pull parser and turns each recognised tag into a styled view
 * appended to one layout. Each weblink tag with both an href and text records its href in links
 * and gets a clickable row whose view id points back into that list. A scroll listener slides a
 * title bar in and out, and the back key and the home button return to the main menu unless the
 * screen was opened from the search activity.
 */
package com.belletia.ava;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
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
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;

public class ContentShowDutiable extends Activity {
	/**
	 * Read only by finish(); the home button sets it to true before finishing.
	 */
	boolean slideBack = true;
	boolean transitionFlag = true;
	/**
	 * Tracks whether the slide-in animation has played, so each scroll event does not restart the
	 * slide-in or slide-out animation.
	 */
	boolean titleVisible = false;
	/**
	 * Height in pixels, used only for the 13% scroll threshold in ScrollListener.
	 */
	int screenHeight;
	Animation slideInAnimation, slideOutAnimation;
	CustomScrollView scrollView;
	LinearLayout titleBar;
    /**
     * Offset for the next link view id; after parsing it equals links.size().
     */
    int linkCount = 0;
    /**
     * title keeps the text of the first title tag only; className is the launching activity's
     * name, compared in onKeyDown and onOptionsItemSelected.
     */
    String title = null, className;
    ArrayList<String> links = new ArrayList<String>();
    
    /**
     * Sets the slide transition before super.finish(), so it applies to every way this screen
     * closes.
     */
    public void finish() {
    	if(slideBack) overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    	else overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    	super.finish();
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.DutiableActionBarTheme);
        setContentView(R.layout.detail_food);
        ActionBar ab = getActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
		ab.setIcon(R.drawable.icon_dutiable);
		
		DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    screenHeight = metrics.heightPixels;
	    int screenWidth = metrics.widthPixels;
		
		SpannableString s = new SpannableString("  DUTIABLE GOODS");
		s.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ab.setTitle(s);
		
		Typeface tf1 = Typeface.createFromAsset(getAssets(),"font/Roboto_Bold.ttf");
		Typeface tf2 = Typeface.createFromAsset(getAssets(),"font/Roboto_Regular.ttf");
		Typeface tf3 = Typeface.createFromAsset(getAssets(),"font/Roboto_Light.ttf");
		Typeface tf4 = Typeface.createFromAsset(getAssets(),"font/Roboto_BoldCondensed.ttf");
		
		LinearLayout tLayout = (LinearLayout)findViewById(R.id.mainbody_detail);
		
		// May be null; the back and home handlers replace null with an empty string before
		// comparing it.
		className = getIntent().getStringExtra("className");
		
		String xmlName = getIntent().getStringExtra("itemListName");
		// Without the extra, the screen shows the animals_birds resource.
		if(xmlName == null) xmlName = "animals_birds";
		
		// The name must match a static int field of ResourceIds.StringIds; an unknown name makes
		// getFieldInt return -1.
		int rid = getFieldInt(xmlName, ResourceIds.StringIds.class);
		XmlPullParser myxml = getResources().getXml(rid);
		
		// Every dp size below is multiplied by this to get pixels; for example 10dp at density 2.0
		// gives 20px, and the int cast drops any fraction.
		float densityFactor = this.getResources().getDisplayMetrics().density;
		
		// Any exception from the parser or a resource lookup ends parsing. Views added so far
		// stay, and the rest of onCreate still runs.
		try {
			int eventType = myxml.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName() gives a tag name only for tag events, and only the START_TAG branch
				// reads it.
				String name = myxml.getName();
				switch(eventType){
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						if(name.equals("title")) {
							// The handlers read the text event themselves with next(); the next()
							// at the bottom of the loop then moves past it to the following event.
							eventType = myxml.next();
							if(eventType == XmlPullParser.TEXT) {
								// The text first goes through cleanLine and then firstField; for
								// example "Cats\t\tx\ny" becomes "Catsx".
								String text = firstField(cleanLine(myxml.getText()));
								// A later title tag still adds a heading view but does not change
								// the title-bar text.
								if(title == null) title = text;
								TableRow tmpRow = new TableRow(this);
								tmpRow.setLayoutParams(new TableRow.LayoutParams(
										TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
								TextView tmpText = new TextView(this);
								tmpText.setTypeface(tf3);
								tmpText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
								tmpText.setTextColor(Color.rgb(223, 58, 134));
								tmpText.setGravity(Gravity.CENTER);
								tmpText.setPadding((int)(10*densityFactor), (int)(30*densityFactor), 
										(int)(10*densityFactor), (int)(10*densityFactor));
								tmpText.setText(text);
								tmpRow.addView(tmpText);
								tLayout.addView(tmpRow);
							}
						}
						else if(name.equals("contents")) {
						}
						else if(name.equals("image")) {
							eventType = myxml.next();
							if(eventType == XmlPullParser.TEXT) {
								// The image text names a file, and its part before the first dot
								// is used as the drawable field name: "cat.png" looks up "cat".
								String text = beforeDot(myxml.getText());
								
								LinearLayout tmpLayout = new LinearLayout(this);
								LinearLayout.LayoutParams tmpParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
								tmpParams.gravity = Gravity.CENTER;
								tmpParams.setMargins(0, (int)(10*densityFactor), 0, (int)(10*densityFactor));
								tmpLayout.setLayoutParams(tmpParams);
								
								ImageView tmpImage = new ImageView(this);
								tmpImage.setImageResource(getFieldInt(text, ResourceIds.DrawableIds.class));
								tmpLayout.addView(tmpImage);
								tLayout.addView(tmpLayout);
							}
						}
						else if(name.equals("subtitle")) {
							eventType = myxml.next();
							if(eventType == XmlPullParser.TEXT) {
								String text = myxml.getText();
								
								TableRow tmpRow = new TableRow(this);
								tmpRow.setLayoutParams(new TableRow.LayoutParams(
										TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
								TextView tmpText = new TextView(this);
								tmpText.setTypeface(tf1);
								tmpText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
								tmpText.setTextColor(Color.rgb(237, 68, 145));
								tmpText.setGravity(Gravity.CENTER);
								tmpText.setPadding((int)(25*densityFactor), 0, 
										(int)(25*densityFactor), 0);
								tmpText.setText(text);
								tmpRow.addView(tmpText);
								tLayout.addView(tmpRow);
							}
						}
						else if(name.equals("body")) {
							eventType = myxml.next();
							if(eventType == XmlPullParser.TEXT) {
								String text = myxml.getText();
								
								TableRow tmpRow = new TableRow(this);
								tmpRow.setLayoutParams(new TableRow.LayoutParams(
										TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
								TextView tmpText = new TextView(this);
								tmpText.setTypeface(tf2);
								tmpText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
								tmpText.setTextColor(Color.rgb(82, 81, 76));
								tmpText.setGravity(Gravity.CENTER);
								tmpText.setPadding((int)(20*densityFactor), (int)(10*densityFactor), 
										(int)(20*densityFactor), (int)(10*densityFactor));
								tmpText.setText(text);
								tmpRow.addView(tmpText);
								tLayout.addView(tmpRow);
							}
						}
						else if(name.equals("secondary-subtitle")) {
							String iconFile = myxml.getAttributeValue(null, "icon");
							if (iconFile != null) {
							}
							
							eventType = myxml.next();
							if(eventType == XmlPullParser.TEXT) {
								String text = myxml.getText();
								
								TableRow tmpRow = new TableRow(this);
								tmpRow.setLayoutParams(new TableRow.LayoutParams(
										TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
								TextView tmpText = new TextView(this);
								tmpText.setTypeface(tf2);
								tmpText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
								tmpText.setTextColor(Color.rgb(82, 81, 76));
								tmpText.setGravity(Gravity.CENTER);
								tmpText.setPadding((int)(20*densityFactor), (int)(10*densityFactor), 
										(int)(20*densityFactor), 0);
								tmpText.setText(text);
								tmpRow.addView(tmpText);
								tLayout.addView(tmpRow);
							}
						}
						else if(name.equals("super-subtitle")) {
							// The icon is optional; when present, it sits to the left of the text
							// in the same row.
							String iconFile = myxml.getAttributeValue(null, "icon");
							
							TableRow tmpRow = new TableRow(this);
							TableRow.LayoutParams mparams = new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
							mparams.setMargins((int)(50*densityFactor), 0, (int)(50*densityFactor), (int)(10*densityFactor));
							tmpRow.setLayoutParams(mparams);
							
							if (iconFile != null) {
								ImageView tmpImage = new ImageView(this);
								tmpImage.setImageResource(getFieldInt(beforeDot(iconFile), ResourceIds.DrawableIds.class));
								tmpRow.addView(tmpImage);
							}
							
							// The row, icon included, is added to the layout only if a text event
							// follows the tag, so an empty super-subtitle shows nothing.
							eventType = myxml.next();
							if(eventType == XmlPullParser.TEXT) {
								String text = myxml.getText();
								
								TextView tmpText = new TextView(this);
								tmpText.setTypeface(tf2);
								tmpText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
								tmpText.setTextColor(Color.rgb(156, 155, 150));
								tmpText.setPadding((int)(8*densityFactor), 
										(int)(5*densityFactor), 0, 0);
								tmpText.setText(text);
								tmpRow.addView(tmpText);
								tLayout.addView(tmpRow);
							}
						}
						else if(name.equals("seperator")) {
							TableRow tmpRow = new TableRow(this);
							tmpRow.setLayoutParams(new TableRow.LayoutParams(
									TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
							ImageView tmpImage = new ImageView(this);
							tmpImage.setPadding(0, (int)(15*densityFactor), 
									0, (int)(15*densityFactor));
							tmpImage.setImageResource(R.drawable.hr_line);
							tmpRow.addView(tmpImage);
							tLayout.addView(tmpRow);
						}
						else if(name.equals("weblink")) {
							String href = myxml.getAttributeValue(null, "href");
							
							eventType = myxml.next();
							// A weblink tag without an href or without text adds nothing to links
							// and no view, so link ids stay in step with list indices.
							if(eventType == XmlPullParser.TEXT && href != null) {
								links.add(href);
								String text = firstField(myxml.getText());
								
								LinearLayout tmpLayout = new LinearLayout(this);
								LinearLayout.LayoutParams tmpParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								tmpParams.setMargins((int)(20*densityFactor), (int)(10*densityFactor), 
																	(int)(20*densityFactor), (int)(10*densityFactor));
								tmpLayout.setLayoutParams(tmpParams);
								tmpLayout.setBackgroundColor(Color.rgb(240, 240, 240));
								// The three children have width 0 and weights 0.12, 0.76 and 0.12,
								// which add up to this sum; a 400px-wide row splits into 48px,
								// 304px and 48px.
								tmpLayout.setWeightSum(1.0f);
								tmpLayout.setMinimumHeight((int)(60*densityFactor));
								
								LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
										0, LinearLayout.LayoutParams.WRAP_CONTENT);
								imageParams.weight = 0.12f;
								imageParams.gravity = Gravity.CENTER;
								
								LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
										0, LinearLayout.LayoutParams.WRAP_CONTENT);
								textParams.weight = 0.76f;
								textParams.gravity = Gravity.CENTER;
								
								LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(
										0, LinearLayout.LayoutParams.WRAP_CONTENT);
								arrowParams.weight = 0.12f;
								arrowParams.gravity = Gravity.CENTER;
								
								ImageView linkImage = new ImageView(this);
								linkImage.setPadding((int)(10*densityFactor), 0, 0, 0);
								// The "tel:" test checks only the start of the href, but "mailto"
								// may appear anywhere in it.
								if(href.startsWith("tel:")) linkImage.setImageResource(R.drawable.icon_call);
								else if(href.contains("mailto")) linkImage.setImageResource(R.drawable.icon_email);
								else linkImage.setImageResource(R.drawable.icon_link);
								linkImage.setLayoutParams(imageParams);
								tmpLayout.addView(linkImage);
								
								TextView tmpText = new TextView(this);
								tmpText.setTypeface(tf2);
								tmpText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
								tmpText.setTextColor(Color.rgb(82, 81, 76));
								tmpText.setGravity(Gravity.CENTER);
								tmpText.setPadding((int)(10*densityFactor), 0, 
										(int)(10*densityFactor), 0);
								tmpText.setText(text);
								tmpText.setLayoutParams(textParams);
								tmpLayout.addView(tmpText);
								
								ImageView arrowImage = new ImageView(this);
								// INVISIBLE, unlike GONE, keeps the arrow's weighted space, so the
								// text keeps the same width and position in every link row.
								if(href.startsWith("tel:")||href.contains("mailto")) arrowImage.setVisibility(View.INVISIBLE);
								else arrowImage.setImageResource(R.drawable.icon_arrow_rigth);
								
								arrowImage.setLayoutParams(arrowParams);
								tmpLayout.addView(arrowImage);
								
								// Link views get ids 100000, 100001, ... in the order their
								// weblink tags appear, so the click handler can subtract 100000 to
								// get the index into links. Only tags with both an href and text
								// add to links and get a view.
								tmpLayout.setId(100000+linkCount++);
								tmpLayout.setOnClickListener(new LinkClickListener());
								tLayout.addView(tmpLayout);
							}
						}
						break;
					case XmlPullParser.END_TAG:
						break;
				}
				// Moves to the next event, or past the text event that a handler has already read.
				eventType = myxml.next();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
        
        // Fetched after parsing, so the views built above are already in place inside it.
        scrollView = (CustomScrollView)findViewById(R.id.CustomScrollView1);
    	
    	titleBar = (LinearLayout)findViewById(R.id.titlebar_ab_detail);
    	TextView tabText = (TextView)findViewById(R.id.titletext_ab_detail); 
    	tabText.setPadding((int)(20*densityFactor), 0, (int)(20*densityFactor), 0);
    	tabText.setTypeface(tf4);
    	tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    	
    	// %S upper-cases the text; if no title tag was found, the null title prints as "NULL".
    	tabText.setText(String.format("%S", title));
    	tabText.setBackgroundResource(R.drawable.color_food_head_submenu);
    	titleBar.setBackgroundResource(R.drawable.color_dutiable);
    	// The bar starts hidden above the content; the scroll listener makes it visible once the
    	// scroll passes the threshold.
    	titleBar.bringToFront();
    	titleBar.setVisibility(View.INVISIBLE);
    	titleBar.setAnimation(slideInAnimation);
    	
		// prepare the animations for our title bar that should hide / show when the user scrolls
		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top);
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_top);
		
		// Registered after both animations are loaded, so the listener never starts a null
		// animation.
		scrollView.setScrollViewListener(new ScrollListener());
    }
    
    class LinkClickListener implements View.OnClickListener {
    	@Override
    	public void onClick(View v) {
    		// Turns a view id of 100000 plus n back into index n of links.
    		int linkId = v.getId()-100000;
			// ACTION_VIEW on the parsed URI lets the system pick an app: a dialer for tel:, a mail
			// app for mailto:, and a browser for a web address.
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(linkId)));
			startActivity(i);
    	}
    }
    
    class ScrollListener implements CustomScrollView.ScrollViewListener {
    	@Override
    	public void onScrollPositionChanged(CustomScrollView scrollView, int x, int y,
    			int oldx, int oldy) {
    		// Reads the position from the view itself and ignores the x and y arguments.
    		int scroll = ContentShowDutiable.this.scrollView.getScrollY();
    		// Hide the title bar while scrolled no further than 13% of the screen height
			if(scroll <= screenHeight*0.13) {
				// The slide-out plays only if the bar had slid in, not on every scroll near the
				// top.
				if(titleVisible) titleBar.startAnimation(slideOutAnimation);
				titleBar.setVisibility(View.INVISIBLE);
				titleVisible = false;
	    	}
			else {
				// Shown on every event past the threshold, even while the bar is already visible.
				titleBar.setVisibility(View.VISIBLE);
			}
			
			// Slide the title in once scrolled past that point
			if(!titleVisible && scroll > (screenHeight * 0.13)) {
				titleBar.startAnimation(slideInAnimation);
				titleVisible = true;
			}
    	}
    }
    
    /**
     * Returns the text before the first dot, or the whole string if it has no dot; text that is
     * empty or all dots throws NoSuchElementException.
     */
    public String beforeDot(String field) {
		StringTokenizer st = new StringTokenizer(field, ".");
		return st.nextToken();
	}

	/**
	 * If a tab pair appears after the first character, the text before the tabs is joined to the
	 * first line after them: "A\t\tB\nC" gives "AB". Otherwise the text is returned unchanged.
	 */
	public String cleanLine(String text) {
		String ret = text;
		// Requires a position above 0, so text that starts with two tabs is returned unchanged.
		if(text.indexOf("\t\t") > 0) {
			// StringTokenizer treats each tab as its own delimiter, so any run of tabs counts as
			// one split.
			StringTokenizer st = new StringTokenizer(text, "\t\t");
			String t1 = st.nextToken();
			// Throws NoSuchElementException if nothing but tabs follows the first token, for
			// example "A\t\t".
			String t2 = st.nextToken();
			StringTokenizer st2 = new StringTokenizer(t2, "\n");
			t2 = st2.nextToken();
			ret = t1 + t2;
		}
		return ret;
	}

	/**
	 * Skips leading tabs and newlines, then keeps the text up to the next tab or newline: "Cats\tx"
	 * and "\n\tCats\n" give "Cats".
	 * Empty or all-delimiter text throws.
	 */
	public String firstField(String text) {
		StringTokenizer st = new StringTokenizer(text, "\t\n");
		return st.nextToken();
	}

	/**
	 * Reads the static int field named key from cls by reflection. The object argument of getInt
	 * is ignored for static fields. A missing, non-static or non-int field is caught, and the
	 * method returns -1.
	 */
	public static int getFieldInt(String key, Class<?> cls){
		Field field;
		int ret = -1;
		try {
	        field = cls.getDeclaredField(key);
	        ret = field.getInt(field);
	    }
		catch (Exception e) {
	        e.printStackTrace();
	    }
	    return ret;
	}
	
	@Override
    protected void onResume() {
        super.onResume();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Opens the main menu, which is started only when this screen did not come from the search
		// activity.
		Intent i = new Intent(this, MainMenu.class);
		
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Turns a missing extra into "" so the equals call below cannot fail on null.
				if(className == null) className = "";
				// Opened from search, the screen only finishes and the user returns there; from
				// anywhere else, the main menu is started first.
				if(!className.equals("com.belletia.ava.SearchAllActivity")) startActivity(i);
				finish();
				break;
		}
		// Passes every key on to the default handling, including the back key after finish() has
		// already run.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		Intent i = new Intent(this, MainMenu.class);
		
		switch (item.getItemId()) {
			case android.R.id.home:
				// Set before finish(), which reads it to choose the exit transition.
				slideBack = true;
				if(className == null) className = "";
				// Uses the same rule as the back key: the main menu is started unless the screen
				// came from the search activity.
				if(!className.equals("com.belletia.ava.SearchAllActivity")) startActivity(i);
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
