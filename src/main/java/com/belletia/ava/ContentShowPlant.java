/*
 * Builds a scrolling plant detail screen at run time from an XML resource named by the launching
 * intent, turning each recognised tag into a styled row appended to the main body layout. onCreate
 * reads the intent extras, resolves the XML and drawable ids by reflection over the ResourceIds
 * nested classes, and walks the parser once. Weblink rows store their hrefs in links and get view
 * ids from which LinkClickListener recovers the list index. ScrollListener shows or hides an
 * animated title bar holding the first title once the scroll passes a fraction of the screen
 * height. Back and Up may start the activity named by the className extra, then finish with a
 * slide transition.
 */
package com.belletia.ava;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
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
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;

public class ContentShowPlant extends Activity 
{
	
	/**
	 * Reads the static int field named variableName on class c by reflection. The Field passed to
	 * getInt is ignored, because for a static field the object argument is not used. Any failure,
	 * such as no field of that name, prints the stack trace and returns -1.
	 */
	public static int getResourceId(String variableName, Class<?> c) {
	    try {
	        Field idField = c.getDeclaredField(variableName);
	        return idField.getInt(idField);
	    } catch (Exception e) {
	        e.printStackTrace();
	        return -1;
	    }
	}
	
	/**
	 * Returns the text before the first dot, so "fern.png" gives "fern" and a file name from the
	 * XML matches a drawable field name. A name with no dot comes back whole, and leading dots are
	 * skipped, so "..a.b" gives "a". An empty string throws NoSuchElementException.
	 */
	public String getBaseName(String s)
	{
		s=(String) (new StringTokenizer(s, ".")).nextToken();
		return s;
	}
	
	/**
	 * Skips leading tabs and newlines, then keeps only what comes before the next one, so indented
	 * multi-line link text shows as one line. Text that is empty or only tabs and newlines throws
	 * NoSuchElementException.
	 */
	public String getFirstLine(String s)
	{
		s=(String) (new StringTokenizer(s, "\t\n")).nextToken();
		return s;
	}
	
	/**
	 * Picks the transition pair that finish uses: true gives the left-to-right slide, false the
	 * bottom-to-top slide.
	 */
	boolean slideFromLeft=true;
	/**
	 * Fully qualified class name from the "className" extra; both Back and Up resolve it with
	 * Class.forName.
	 */
	String targetClassName;
	boolean pendingFlag=true;
	
	@Override
	public void finish() {
		
		// The transition is set before super.finish, so it applies to this activity's exit.
		if (slideFromLeft)
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		else
			overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
		
		super.finish();
	}
	
	LinearLayout titleBar;
	/**
	 * titleBar starts invisible. titleBarShown records whether the show animation has already run,
	 * so it plays once each time the scroll crosses the threshold.
	 */
	Animation showTitleAnim, hideTitleAnim;
	boolean titleBarShown=false;
	CustomScrollView scrollView;
	
	/**
	 * linkCount counts the weblink rows built so far; each row's id is 100000 plus that count, and
	 * links holds the hrefs in the same order. title keeps the text of the first title tag only.
	 */
	int linkCount=0;
	String title=null;
	ArrayList<String> links=new ArrayList<String>();
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The theme is set before setContentView so that it applies to the inflated layout.
		setTheme(R.style.PlantsActionBarTheme);
		setContentView(R.layout.detail_food);
		
		ActionBar bar=getActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		
		bar.setIcon(R.drawable.icon_plants);
		
		// The leading spaces pad the title away from the icon. Flag 0x21 is
		// Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole text.
		SpannableString s = new SpannableString("  PLANTS");
        s.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 0, s.length(), 0x21);
        
        // Update the action bar title with the TypefaceSpan instance
        bar.setTitle(s);
		
		// screenHeight is kept for the scroll threshold. screenWidth sizes the padding of one
		// special icon in super-subtitle rows.
		DisplayMetrics displaymetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    screenHeight = displaymetrics.heightPixels;
	    int screenWidth = displaymetrics.widthPixels;	    
	    
		// tf (bold) is used for subtitles, tf2 (regular) for body, link and column text, tf3
		// (light) for titles, and tf4 (bold condensed) for the floating title bar.
		Typeface tf = Typeface.createFromAsset(getAssets(), "font/Roboto_Bold.ttf");
		Typeface tf2 = Typeface.createFromAsset(getAssets(), "font/Roboto_Regular.ttf");
		Typeface tf3 = Typeface.createFromAsset(getAssets(), "font/Roboto_Light.ttf");
		Typeface tf4 = Typeface.createFromAsset(getAssets(), "font/Roboto_BoldCondensed.ttf");
		
		LinearLayout mainBody=(LinearLayout)findViewById(R.id.mainbody_detail);
		
		Intent callingIntent = getIntent();
		targetClassName = callingIntent.getStringExtra("className");
		
		String rsrcName = callingIntent.getStringExtra("itemListName");
		
		// Without the "itemListName" extra, the screen falls back to the "animals_birds" resource.
		if (rsrcName==null)
			rsrcName="animals_birds";
		
		int xmlId=getResourceId(rsrcName, ResourceIds.StringIds.class);
		XmlPullParser parser=getResources().getXml(xmlId);
		
		// Density converts dp to pixels, and the int casts truncate. For example, 10 dp at density
		// 2.0 gives 20 px, and at 1.5 gives 15 px.
		float scale=this.getResources().getDisplayMetrics().density;
		
		String name=null;
		
		try {
			int eventType=parser.getEventType();
			
			// A START_TAG branch that needs content calls parser.next() itself to step onto the
			// TEXT event, and the next() at the bottom of the loop then moves past it. An empty
			// element makes that inner next() return END_TAG, so no row is built for it.
			while (eventType!=XmlPullParser.END_DOCUMENT)
			{
				// getName is null for TEXT events, but name is only dereferenced in the START_TAG
				// case.
				name=parser.getName();
				int id;
				String text;
				
				TableRow tableRow;
				LinearLayout linearLayout=null;
				TextView textView=null;
				ImageView imageView=null;
				
				switch (eventType)
				{
				case XmlPullParser.START_DOCUMENT:
					break;
					
				case XmlPullParser.START_TAG:
					if (name.equals("title"))
					{	
						if (parser.next()==XmlPullParser.TEXT)
						{
							text=parser.getText();
							
							// Later title tags still add rows but leave the floating bar text
							// unchanged.
							if (title==null)
								title=text;
							
							tableRow=new TableRow(this);
							tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
							
							textView=new TextView(this);
							textView.setTypeface(tf3);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
							textView.setTextColor(0xff65d76b);
							textView.setGravity(Gravity.CENTER);
							// The 30 dp top padding separates each titled section from the content
							// above it.
							textView.setPadding((int)(10*scale), (int)(30*scale), (int)(10*scale), (int)(10*scale));
							textView.setText(text);
							
							tableRow.addView(textView);
							mainBody.addView(tableRow);
						}
					}
					else if (name.equals("contents"))
					{
					}
					else if (name.equals("image"))
					{
						if (parser.next()==XmlPullParser.TEXT)
						{	
							text=parser.getText();
							// The image text is a file name; its base name is looked up as a field
							// of ResourceIds.DrawableIds.
							text=getBaseName(text);
							
							linearLayout=new LinearLayout(this);
							// Wrap-content size with weight 1.0 and CENTER gravity centres the
							// image inside its own row, with 10 dp above and below.
							LinearLayout.LayoutParams LLLP=new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT, 
									LinearLayout.LayoutParams.WRAP_CONTENT, 
									1.0f);
							LLLP.gravity=Gravity.CENTER;
							LLLP.setMargins(0, (int)(10*scale), 0, (int)(10*scale));
							linearLayout.setLayoutParams(LLLP);
							
							imageView=new ImageView(this);
							id=getResourceId(text, ResourceIds.DrawableIds.class);
							imageView.setImageResource(id);
							
							linearLayout.addView(imageView);
							mainBody.addView(linearLayout);
						}
					}
					else if (name.equals("subtitle"))
					{
						if (parser.next()==XmlPullParser.TEXT)
						{
							text=parser.getText();
							
							tableRow=new TableRow(this);
							tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
							
							textView=new TextView(this);
							textView.setTypeface(tf);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
							textView.setTextColor(0xff3fcf6f);
							textView.setGravity(Gravity.CENTER);
							textView.setPadding((int)(25*scale), 0, (int)(25*scale), (int)(10*scale));
							textView.setText(text);
							
							tableRow.addView(textView);
							mainBody.addView(tableRow);
						}
					}
					else if (name.equals("body"))
					{
						if (parser.next()==XmlPullParser.TEXT)
						{
							text=parser.getText();
							
							tableRow=new TableRow(this);
							tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
							
							textView=new TextView(this);
							textView.setTypeface(tf2);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
							textView.setTextColor(0xff52514c);
							textView.setGravity(Gravity.CENTER);
							textView.setPadding((int)(20*scale), (int)(10*scale), (int)(20*scale), (int)(10*scale));
							textView.setText(text);
							
							tableRow.addView(textView);
							mainBody.addView(tableRow);
						}
					}
					else if (name.equals("secondary-subtitle"))
					{
						text=parser.getAttributeValue(null, "icon");
						if (text!=null)
						{
						}
						if (parser.next()==XmlPullParser.TEXT)
						{
							text=parser.getText();
							
							tableRow=new TableRow(this);
							tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
							
							textView=new TextView(this);
							textView.setTypeface(tf2);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
							textView.setTextColor(0xff52514c);
							textView.setGravity(Gravity.CENTER);
							textView.setPadding((int)(20*scale), (int)(10*scale), (int)(20*scale), 0);
							textView.setText(text);
							
							tableRow.addView(textView);
							mainBody.addView(tableRow);
						}
					}
					else if (name.equals("super-subtitle"))
					{
						// The icon attribute is read before parser.next() moves past the start
						// tag; attribute values are only available while the parser is on it.
						String icon=parser.getAttributeValue(null, "icon");
						
						linearLayout=new LinearLayout(this);
						LinearLayout.LayoutParams LLLP=new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, 
								LinearLayout.LayoutParams.WRAP_CONTENT);
						LLLP.setMargins((int)(50*scale), 0, (int)(50*scale), (int)(10*scale));
						linearLayout.setLayoutParams(LLLP);
						// A weightSum of 1 with two 0.5 weights splits the row into halves. These
						// params are applied only when the icon is exactly "flag_malaysia.png";
						// other icons and the text keep the default wrap-content layout.
						linearLayout.setWeightSum((float) 1.0000000);
						
						LinearLayout.LayoutParams layoutParams1= new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams1.weight=(float) 0.5;
						LinearLayout.LayoutParams layoutParams2= new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams2.weight=(float) 0.5;
						
						if (icon!=null)
						{
							imageView=new ImageView(this);
							text=getBaseName(icon);
							id=getResourceId(text, ResourceIds.DrawableIds.class);
							imageView.setImageResource(id);
							//code to specifically call flag malaysia
							 if (icon.compareTo("flag_malaysia.png")==0)
							{
									// The left padding is a quarter of the screen width; for
									// example, 1080 px gives 270 px.
									imageView.setPadding((int) (screenWidth*0.25), 0, 0, 0);
									imageView.setLayoutParams(layoutParams1);
							}
							linearLayout.addView(imageView);
						}
						
						// The row, including any icon already added, reaches mainBody only if the
						// element has text.
						if (parser.next()==XmlPullParser.TEXT)
						{
							text=parser.getText();
							
							textView=new TextView(this);
							textView.setTypeface(tf2);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
							textView.setTextColor(0xff9c9b96);
							textView.setPadding((int)(8*scale), (int)(5*scale), 0, 0);
							textView.setText(text);
							
							if (icon!=null && icon.compareTo("flag_malaysia.png")==0)
							{
								textView.setLayoutParams(layoutParams2);
							}
							
							linearLayout.addView(textView);
							mainBody.addView(linearLayout);
						}
					}
					else if (name.equals("bodytwocolum"))
					{
						// The leftsidetext attribute becomes the left column and the element text
						// the right column, each weighted 0.5 out of a weightSum of 1. Without the
						// attribute, the text column stands alone.
						text=parser.getAttributeValue(null, "leftsidetext");
						
						linearLayout=new LinearLayout(this);
						LinearLayout.LayoutParams LLLP=new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, 
								LinearLayout.LayoutParams.WRAP_CONTENT);
						LLLP.setMargins(0, 0, 0, (int)(10*scale));
						linearLayout.setOrientation(LinearLayout.HORIZONTAL);
						linearLayout.setWeightSum((float) 1.0000000);
						linearLayout.setLayoutParams(LLLP);
						
						if (text!=null)
						{
							LinearLayout linearLayout2=new LinearLayout(this);
							linearLayout2.setOrientation(LinearLayout.VERTICAL);
							LinearLayout.LayoutParams LLLP2=new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT, 
									LinearLayout.LayoutParams.WRAP_CONTENT);
							LLLP2.weight=(float) 0.5;
							linearLayout2.setLayoutParams(LLLP2);
							
							textView=new TextView(this);
							textView.setTypeface(tf2);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
							textView.setTextColor(0xff9c9b96);
							textView.setPadding((int)(30*scale), (int)(5*scale), 0, 0);
							textView.setText(text);
							
							linearLayout2.addView(textView);
							linearLayout.addView(linearLayout2);
						}
						
						// The row is added to mainBody only here, so an element without text adds
						// nothing, even when it has a left column.
						if (parser.next()==XmlPullParser.TEXT)
						{
							LinearLayout linearLayout2=new LinearLayout(this);
							linearLayout2.setOrientation(LinearLayout.VERTICAL);
							LinearLayout.LayoutParams LLLP2=new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT, 
									LinearLayout.LayoutParams.WRAP_CONTENT);
							LLLP2.weight=(float) 0.5;
							linearLayout2.setLayoutParams(LLLP2);
							
							text=parser.getText();
							System.out.println(text);
							
							textView=new TextView(this);
							textView.setTypeface(tf2);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
							textView.setTextColor(0xff9c9b96);
							textView.setPadding((int)(20*scale), (int)(5*scale), (int)(20*scale), 0);
							textView.setText(text);
							
							linearLayout2.addView(textView);
							linearLayout.addView(linearLayout2);
							mainBody.addView(linearLayout);
						}
					}
					else if (name.equals("seperator"))
					{
						// The separator needs no text: it shows hr_line with 15 dp of space above
						// and below.
						tableRow=new TableRow(this);
						tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
						
						imageView=new ImageView(this);
						imageView.setPadding(0, (int)(15*scale), 0, (int)(15*scale));
						id=R.drawable.hr_line;
						imageView.setImageResource(id);
						
						tableRow.addView(imageView);
						mainBody.addView(tableRow);

					}
					else if (name.equals("weblink"))
					{
						// Only a weblink with both an href and text is stored and gets a row.
						String link=parser.getAttributeValue(null, "href");
							
						// parser.next() runs before the href check, so the parser advances even
						// when there is no href.
						if (parser.next()==XmlPullParser.TEXT && link!=null)
						{	
							// The href is stored before the label is read. If getFirstLine throws
							// on blank text, links keeps that entry with no row, and the outer
							// catch ends parsing.
							links.add(link);
							text=parser.getText();
							text=getFirstLine(text);
							
							LinearLayout linkLayout;
							
							linkLayout=new LinearLayout(this);
							LinearLayout.LayoutParams LLLP=new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT, 
									LinearLayout.LayoutParams.WRAP_CONTENT);
							LLLP.setMargins((int)(20*scale), (int)(10*scale), (int)(20*scale), (int)(10*scale));
							linkLayout.setLayoutParams(LLLP);
							linkLayout.setBackgroundColor(0xfff0f0f0);
							linkLayout.setWeightSum((float) 1.000000000);
							linkLayout.setMinimumHeight((int)(60*scale));
							
							// The weights 0.12 + 0.76 + 0.12 equal the weightSum of 1.0, so the
							// icon and the arrow each take 12% of the row width and the label
							// takes 76%.
							LinearLayout.LayoutParams layoutParams1= new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
							layoutParams1.weight=(float) 0.12;
							layoutParams1.gravity=Gravity.CENTER;
							LinearLayout.LayoutParams layoutParams2= new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
							layoutParams2.weight=(float) 0.76;
							layoutParams2.gravity=Gravity.CENTER;
							LinearLayout.LayoutParams layoutParams3= new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
							layoutParams3.weight=(float) 0.12;
							layoutParams3.gravity=Gravity.CENTER;
							
							imageView=new ImageView(this);
							imageView.setPadding((int)(10 * scale), 0, 0, 0);
							// A "tel:" link gets the call icon.
							if (link.startsWith("tel:"))
							{
								id=R.drawable.icon_call;
								imageView.setImageResource(id);
							}
							else if (link.contains("mailto"))
							{
								// An href containing "mailto" anywhere, not only as a prefix, gets
								// the email icon; any other non-tel href gets the generic link
								// icon.
								id=R.drawable.icon_email;
								imageView.setImageResource(id);
							}
							else
							{
								id=R.drawable.icon_link;
								imageView.setImageResource(id);
							}
							imageView.setLayoutParams(layoutParams1);
							linkLayout.addView(imageView);
							
							textView=new TextView(this);
							textView.setTypeface(tf2);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
							textView.setTextColor(0xff52514c);
							textView.setGravity(Gravity.CENTER);
							textView.setPadding((int)(10*scale), 0, (int)(10*scale), 0);
							textView.setText(text);
							textView.setLayoutParams(layoutParams2);
							linkLayout.addView(textView);
							
							imageView=new ImageView(this);
							if (link.startsWith("tel:") || link.contains("mailto"))
							{
								// The arrow keeps its space, so the label stays centred for call
								// and email links.
								imageView.setVisibility(View.INVISIBLE);
							}
							else
								imageView.setImageResource(R.drawable.icon_arrow_rigth);
							imageView.setLayoutParams(layoutParams3);
							linkLayout.addView(imageView);
							
							// the id encodes the index into links for the click listener
							linkLayout.setId(100000+linkCount);
							// The count is incremented after setId, so the first link row gets id
							// 100000 and index 0.
							linkCount++;
							linkLayout.setOnClickListener(new LinkClickListener());
							
							mainBody.addView(linkLayout);
						}
					}
					break;
					
				case XmlPullParser.TEXT:
					break;
					
				case XmlPullParser.END_TAG:
					break;
					
				default:
					break;
				}
				
					eventType=parser.next();
			}
		}
		catch (Exception e)
		{
			// A parse or lookup failure ends the loop. Rows built so far stay in place, and the
			// title bar setup below still runs.
			e.printStackTrace();
		}
		
		scrollView = (CustomScrollView) findViewById(R.id.CustomScrollView1);
		titleBar = (LinearLayout) findViewById(R.id.titlebar_ab_detail);
		TextView titleName = (TextView) findViewById(R.id.titletext_ab_detail);
		titleName.setPadding((int)(20*scale), 0, (int)(20*scale), 0);
		titleName.setTypeface(tf4);
		titleName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		// %S upper-cases the title; a null title formats as "NULL".
		titleName.setText(String.format("%S", title));
		titleName.setBackgroundResource(R.drawable.color_food_head_submenu);
		
		titleBar.setBackgroundResource(R.drawable.color_plants);
		
		// bringToFront makes the bar draw above its sibling views, so it can overlay the scrolled
		// content.
		titleBar.bringToFront();
		titleBar.setVisibility(View.INVISIBLE);
		titleBar.setAnimation(showTitleAnim);
		
		// These are the animations ScrollListener starts when the bar crosses the threshold.
		showTitleAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top);
		hideTitleAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_top);
		
		scrollView.setScrollViewListener(new ScrollListener());

	}
	
	 /**
	  * Screen height in pixels, taken in onCreate; the scroll threshold is 13% of it.
	  */
	 int screenHeight;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// The target intent is built on every key press, not only Back. If the class cannot be
		// loaded, intent stays null and Back only finishes.
		Intent intent=null;
		
		try {
			// Without a targetClassName, intent stays null and Back only finishes.
			if (targetClassName != null)
				intent = new Intent(this, Class.forName(targetClassName));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
	    switch (keyCode) 
	    {
	        case KeyEvent.KEYCODE_BACK:
	        	// For the SearchAllActivity target, no new activity is started; this activity only
	        	// finishes.
	        	if (intent != null && !targetClassName.equals("com.belletia.ava.SearchAllActivity"))
	        	{
	        		startActivity(intent);
	        	}
        		finish();
        		break;
	    }
	    // The superclass call runs for every key, Back included, after finish has been requested.
	    return super.onKeyDown(keyCode, event); 
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Up starts the target activity, unless it is missing or SearchAllActivity, and then
		// finishes. Any other item goes to the superclass, whose result is returned.
		boolean handled=true;
		Intent intent=null;
		
		
		try {
			if (targetClassName != null)
				intent = new Intent(this, Class.forName(targetClassName));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		switch (item.getItemId())
		{
			case android.R.id.home:
			{
				// Setting this before finish makes Up always exit with the left slide.
				slideFromLeft=true;
				// Without a targetClassName, intent is null and Up only finishes.
				targetClassName = (targetClassName==null) ? "" : targetClassName;
				if (intent != null && !targetClassName.equals("com.belletia.ava.SearchAllActivity"))
	        	{
				    startActivity(intent);
	        	}		        
				finish();
				break;
			}
			
			default:
			{
				handled=super.onOptionsItemSelected(item);
				break;
			}
		}
		
		return handled;
	}
	
	/**
	 * Compares the scroll offset with 13% of screen height; for example, a 1920 px screen gives a
	 * threshold of 249.6 px. Above it, the bar becomes visible and the show animation plays once.
	 * At or below it, the hide animation plays if the bar was shown, the bar becomes invisible,
	 * and the flag resets.
	 */
	class ScrollListener implements CustomScrollView.ScrollViewListener
	{
			@Override
			public void onScrollPositionChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY) 
			{ 
				Log.i("getY", Integer.toString(y));
				// The y argument is replaced by the view's current scrollY, which is what the
				// comparisons below use.
				y = ContentShowPlant.this.scrollView.getScrollY();
				
				if (screenHeight * 0.13 < y)
				{
					titleBar.setVisibility(LinearLayout.VISIBLE);
				}
				else 
				{
					if (titleBarShown)
						titleBar.startAnimation(hideTitleAnim);
					titleBar.setVisibility(LinearLayout.INVISIBLE);
					titleBarShown = false;
				}
			
				// The flag is still false only on the first callback past the threshold, so later
				// scrolls above it do not restart the animation.
				if (titleBarShown == false && screenHeight * 0.13 < y)
				{
					titleBar.startAnimation(showTitleAnim);
					titleBarShown = true;
				}
			}
	}
	
	/**
	 * Subtracting 100000 from the clicked row's id gives the links index; for example, id 100002
	 * opens links.get(2), the third weblink. The href is opened with ACTION_VIEW, and
	 * startActivity throws ActivityNotFoundException if no app handles that URI.
	 */
	class LinkClickListener implements View.OnClickListener 
	{
		@Override
		public void onClick(View v) 
		{
			int i=v.getId()-100000;
			// Each row's href was added to links as the row got its id, so the index is the row's.
			String link=links.get(i);
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			startActivity(myIntent);
		}
	}
	
}
