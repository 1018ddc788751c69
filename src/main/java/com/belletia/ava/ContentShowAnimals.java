/*
 * ContentShowAnimals reads the XML resource chosen by the intent and turns each recognised element
 * into views appended to one vertical container. A "weblink" element records its href in links and
 * gets a row whose view id encodes that list index, so the click listener can recover the URI. A
 * scroll listener compares the scroll offset with a share of the screen height to slide a compact
 * title bar in and out. The Back key and the up button both rebuild an intent from the "className"
 * extra to return to the caller, except when it is SearchAllActivity.
 */
package com.belletia.ava;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;

public class ContentShowAnimals extends Activity {
/**
 * Read once in onCreate and used by the scroll listener as the base for the title-bar threshold.
 */
int screenHeight; 
CustomScrollView scrollView;
LinearLayout titleBar;
Animation showAnimation,hideAnimation;
/**
 * titleShown records whether the show animation has already played, so it runs once per crossing
 * of the threshold rather than on every scroll event.
 */
boolean finishToParent=true,isLeftSlide=true,titleShown=false;
/**
 * linkCounter numbers weblink rows in document order; pageTitle keeps the first title seen, for
 * the title bar.
 */
int linkCounter=0;String pageTitle=null;
boolean showCountry=false;
String countryName="",className;

ArrayList<String> links=new ArrayList<String>();

/* Reads the value of the named static int field (a resource id) of the given class; -1 if it fails */
public static int getResourceId(String variableName, Class<?> c){
    try {
        Field idField = c.getDeclaredField(variableName);
        // The field is static, so the object passed to getInt is ignored and any value works.
        return idField.getInt(idField);
    } catch (Exception e) {
        e.printStackTrace();
        return -1;
    } 
	}

/**
 * Returns the text before the first dot, e.g. "parrot.png" gives "parrot", which is then looked up
 * as a drawable field name. It throws if the string has no token.
 */
public String getFirstToken(String s)
{
	StringTokenizer st=new StringTokenizer(s,".");
	return st.nextToken();
}

/**
 * StringTokenizer treats every character of the delimiter as a separator, so any run of tabs
 * splits the text. For "Dogs\t\tPets\nmore" the result is "Dogs" plus "Pets", which is "DogsPets".
 * A double tab at index 0 does not count, and the text is returned unchanged.
 */
public String cleanTitle(String s)
{
	
	String str="";
	
	if(s.indexOf("\t\t")>0)
	{
		StringTokenizer st=new StringTokenizer(s,"\t\t");
		str+=st.nextToken();
		st=new StringTokenizer(st.nextToken(),"\n");
		str+=st.nextToken();
		return str;
	}
	else
	{
		return s;
	}
	
}

/**
 * Skips leading tabs and line breaks and keeps the first line, e.g. "\n\tCall us\nopen daily" gives
 * "Call us".
 */
public String getFirstLine(String s)
{
	StringTokenizer st=new StringTokenizer(s,"\t\n");
	return st.nextToken();
}

@Override
public void finish() { 
	// Both branches play the same left-to-right slide.
	if(finishToParent)
	{
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}
	else
	{
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}
    super.finish(); 
} 

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setTheme(R.style.AnimalsActionBarTheme);
	setContentView(R.layout.detail_food);
	
	ActionBar actionBar=getActionBar();
	actionBar.setDisplayHomeAsUpEnabled(true);
	actionBar.setIcon(R.drawable.icon_animals);
	
	
	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	// The pixel height of the display feeds the 13% threshold in ScrollListener.
	screenHeight = metrics.heightPixels;
	int screenWidth=metrics.widthPixels;
	
	String barTitle="  ANIMALS";
	SpannableString s = new SpannableString(barTitle);
	s.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	// Update the action bar title with the TypefaceSpan instance
	actionBar.setTitle(s);
	
	Typeface face_RobotoBold=Typeface.createFromAsset(getAssets(),"font/Roboto_Bold.ttf");
	Typeface face_RobotoRegular=Typeface.createFromAsset(getAssets(),"font/Roboto_Regular.ttf");
	Typeface face_RobotoLight=Typeface.createFromAsset(getAssets(),"font/Roboto_Light.ttf");
	Typeface face_RobotoBoldCondensed=Typeface.createFromAsset(getAssets(),"font/Roboto_BoldCondensed.ttf");
	
	
	LinearLayout linksReceiver = (LinearLayout) findViewById(R.id.mainbody_detail);
	showCountry=getIntent().getBooleanExtra("showCountry", false);
	
	countryName =getIntent().getStringExtra("countryName");
	className=getIntent().getStringExtra("className");
	
	// With no extra, the birds page is shown; the name is resolved by reflection to an id, and -1
	// is returned when no such field exists.
	String studiesRes=getIntent().getStringExtra("itemListName");
	if(studiesRes==null)
	{
		studiesRes="animals_birds";
	}
	int textResource=getResourceId(studiesRes,ResourceIds.StringIds.class);
	
	XmlPullParser parser=getResources().getXml(textResource);
	
	// Density converts dp sizes to pixels, e.g. at 2.0 a 10dp padding becomes 20px.
	float sc=getResources().getDisplayMetrics().density;
	try
	{
	int eventType=parser.getEventType();
	
	// Each branch that reads text calls next() itself to reach the TEXT event. The next() at the
	// loop end then moves past that text, so nested content is not visited twice.
	while(eventType!=XmlPullParser.END_DOCUMENT)
	{
		String tag=parser.getName();
		switch(eventType)
		{
			case XmlPullParser.START_TAG:
			{
				if(tag.equals("title"))
				{	 
					eventType=parser.next();
					if(eventType==XmlPullParser.TEXT)
					{
						String str = cleanTitle(parser.getText());
						// Only the first title is kept for the title bar; every title still gets
						// its own row.
						if(pageTitle==null)
						{
							pageTitle=str;
						}
						TableRow r=new TableRow(this);
						r.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
						
						TextView title=new TextView(this);
						title.setTypeface(face_RobotoLight);
						title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
						title.setTextColor(0xff4eb7f1);
						title.setGravity(Gravity.CENTER);
						title.setPadding((int)(10*sc), (int)(30*sc), (int)(10*sc), (int)(10*sc));
						title.setText(str);
						r.addView(title);
						linksReceiver.addView(r);
					}
				}
				else if(tag.equals("contents"))
				{
					// nothing to render for the contents element
				}
				else if(tag.equals("image"))
				{
					eventType=parser.next();
					if(eventType==XmlPullParser.TEXT)
					{
						// The image text may carry an extension; only the part before the dot is
						// used as the drawable field name.
						String imageName=getFirstToken(parser.getText());
						LinearLayout test=new LinearLayout(this);
						LayoutParams par=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1);
						par.gravity=Gravity.CENTER;
						par.setMargins(0,(int)(10*sc),0,(int)(10*sc));
						test.setLayoutParams(par);
						
						ImageView image=new ImageView(this);
						image.setImageResource(getResourceId(imageName, ResourceIds.DrawableIds.class));
						image.setBackground(null);
						test.addView(image);
						linksReceiver.addView(test);
					}
				}
				else if(tag.equals("subtitle"))
				{
					eventType=parser.next();
					if(eventType==XmlPullParser.TEXT)
					{
						String str=parser.getText();
						
						TableRow r=new TableRow(this);
						r.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
						
						TextView title=new TextView(this);
						title.setTypeface(face_RobotoBold);
						title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
						title.setTextColor(0xff3498db);
						title.setGravity(Gravity.CENTER);
						title.setPadding((int)(25*sc), 0, (int)(25*sc), 0);
						title.setText(str);
						r.addView(title);
						linksReceiver.addView(r);
					}
				}
				else if(tag.equals("body"))
				{
					eventType=parser.next();
					if(eventType==XmlPullParser.TEXT)
					{
						String str=parser.getText();
						
						TableRow r=new TableRow(this);
						r.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
						
						TextView title=new TextView(this);
						title.setTypeface(face_RobotoRegular);
						title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
						title.setTextColor(0xff52514c);
						title.setGravity(Gravity.CENTER);
						title.setPadding((int)(20*sc), (int)(10*sc), (int)(20*sc), (int)(10*sc));
						title.setText(str);
						r.addView(title);
						linksReceiver.addView(r);
					}
				}
				else if(tag.equals("secondary-subtitle"))
				{
					String icon=parser.getAttributeValue(null, "icon");
					if(icon!=null)
					{
						
					}
					eventType=parser.next();
					if(eventType==XmlPullParser.TEXT)
					{
						String str=parser.getText();
						
						TableRow r=new TableRow(this);
						r.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
						
						TextView title=new TextView(this);
						title.setTypeface(face_RobotoRegular);
						title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
						title.setTextColor(0xff52514c);
						title.setGravity(Gravity.CENTER);
						title.setPadding((int)(20*sc), (int)(10*sc), (int)(20*sc), 0);
						title.setText(str);
						r.addView(title);
						linksReceiver.addView(r);
					}
				}
				else if(tag.equals("super-subtitle"))
				{
					String icon=parser.getAttributeValue(null, "icon");
					
					// The icon, if present, and the text share one wrap-content row. The row is
					// added only when text follows the tag.
					TableRow r=new TableRow(this);
					TableRow.LayoutParams r1=new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					r1.setMargins((int)(50*sc), 0,(int)(50*sc),(int)(10*sc));
					r.setLayoutParams(r1);
					
					if(icon!=null)
					{
						ImageView image=new ImageView(this);
						image.setImageResource(getResourceId(getFirstToken(icon),ResourceIds.DrawableIds.class));
						image.setBackground(null);
						r.addView(image);
					}
					
					eventType=parser.next();
					if(eventType==XmlPullParser.TEXT)
					{
						String str=parser.getText();
						
						TextView title=new TextView(this);
						title.setTypeface(face_RobotoRegular);
						title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
						title.setTextColor(0xff9c9b96);
						title.setPadding((int)(8*sc), (int)(5*sc), 0, 0);
						title.setText(str);
						r.addView(title);
						linksReceiver.addView(r);
					}
				}
				else if(tag.equals("seperator"))
				{
					TableRow r=new TableRow(this);
					r.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
					
					ImageView im=new ImageView(this);
					im.setPadding(0, (int)(15*sc), 0, (int)(15*sc));
					im.setImageResource(R.drawable.hr_line);
					r.addView(im);
					linksReceiver.addView(r);
				}
				else if(tag.equals("weblink"))
				{
					// The href is stored only with its row, so its position in links matches the
					// row's id; a weblink without an href or without text gets neither.
					String link=parser.getAttributeValue(null, "href");
					eventType=parser.next();
					if(eventType==XmlPullParser.TEXT && link!=null)
					{
						links.add(link);
						String str=getFirstLine(parser.getText());
					
						LinearLayout itemRow=new LinearLayout(this);
						LayoutParams para=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						para.setMargins((int)(20*sc), (int)(10*sc), (int)(20*sc), (int)(10*sc));
						itemRow.setLayoutParams(para);
						itemRow.setBackgroundColor(0xfff0f0f0);
						itemRow.setWeightSum(1);
						itemRow.setMinimumHeight((int)(60*sc));
						
						LayoutParams ima1=new LayoutParams(0,LayoutParams.WRAP_CONTENT);
						ima1.weight=(float) 0.12;
						ima1.gravity=Gravity.CENTER;
						
						LayoutParams tit1=new LayoutParams(0,LayoutParams.WRAP_CONTENT);
						tit1.weight=(float) 0.76;
						tit1.gravity=Gravity.CENTER;
						
						LayoutParams arr1=new LayoutParams(0,LayoutParams.WRAP_CONTENT);
						arr1.weight=(float) 0.12;
						arr1.gravity=Gravity.CENTER;
						
						ImageView diffImage=new ImageView(this);
						diffImage.setPadding((int)(10*sc), 0, 0, 0);
						// The icon and arrow are chosen by tests on the href: a "tel:" scheme
						// gives a call icon, "mailto" an email icon, and anything else a link icon
						// with a visible arrow.
						if(link.startsWith("tel:"))
						{
							diffImage.setImageResource(R.drawable.icon_call);
						}
						else if(link.contains("mailto"))
						{
							diffImage.setImageResource(R.drawable.icon_email);
						}
						else
						{
							diffImage.setImageResource(R.drawable.icon_link);
						}
						diffImage.setLayoutParams(ima1);
						diffImage.setBackground(null);
						itemRow.addView(diffImage);
						
						TextView title=new TextView(this);
						title.setTypeface(face_RobotoRegular);
						title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
						title.setTextColor(0xff52514c);
						title.setGravity(Gravity.CENTER);
						title.setPadding((int)(10*sc), 0, (int)(10*sc), 0);
						title.setText(str);
						title.setLayoutParams(tit1);
						itemRow.addView(title);
						
						ImageView arrow=new ImageView(this);
				
						if(link.startsWith("tel:")||link.contains("mailto"))
						{
							arrow.setVisibility(View.INVISIBLE);
						}
						else
						{
							arrow.setImageResource(R.drawable.icon_arrow_rigth);
						}
						arrow.setLayoutParams(arr1);
						itemRow.addView(arrow);
						
						// the view id encodes the index into links
						itemRow.setId(100000+linkCounter);
						linkCounter++;
						itemRow.setOnClickListener(new LinkClickListener());
						linksReceiver.addView(itemRow);
					}
				}
				break;
			}
			default:
				break;
		}
		// Advancing here also skips the TEXT event of tags that read no text, such as "seperator".
		eventType=parser.next();
	}
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	scrollView=(CustomScrollView) findViewById(R.id.CustomScrollView1);
	titleBar=(LinearLayout) findViewById(R.id.titlebar_ab_detail);
	TextView tv=(TextView)findViewById(R.id.titletext_ab_detail);
	tv.setPadding((int)(20*sc), 0, (int)(20*sc), 0);
	tv.setTypeface(face_RobotoBoldCondensed);
	tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
	System.out.println("RECEIVED DATA xxxxxxxxxx : " + countryName);
	// %S upper-cases the text; a null pageTitle is shown as "NULL".
	if(showCountry)
	{
		tv.setText(String.format("%S",countryName));
	}
	else
	{
		tv.setText(String.format("%S",pageTitle));
	}
	
	tv.setBackgroundResource(R.drawable.color_food_head_submenu);
	
	titleBar.setBackgroundResource(R.drawable.color_animals);
	// The bar is raised above the scroll content and starts hidden until the user scrolls.
	titleBar.bringToFront();
	titleBar.setVisibility(View.INVISIBLE);
	titleBar.setAnimation(showAnimation);
	
	showAnimation = AnimationUtils.loadAnimation(this,R.anim.slide_in_from_top);
	hideAnimation = AnimationUtils.loadAnimation(this,R.anim.slide_out_to_top);
	
	scrollView.setScrollViewListener(new ScrollListener());
}

class ScrollListener implements CustomScrollView.ScrollViewListener{

	@Override
	public void onScrollPositionChanged(CustomScrollView scrollView, int x,
			int y, int oldX, int oldY) {
		// Uses the activity's scroll view offset rather than the callback's y argument.
		int cur_height=ContentShowAnimals.this.scrollView.getScrollY();
		
		// e.g. with a 1920px screen the threshold is 249.6px, so the bar shows from scrollY 250
		// and hides at 249 or less, playing the hide animation only if it was shown.
		if(screenHeight*0.13 < cur_height)
		{
			titleBar.setVisibility(View.VISIBLE);
		}
		else
		{
			if(titleShown)
			{
				titleBar.startAnimation(hideAnimation);
			}
			titleBar.setVisibility(View.INVISIBLE);
			titleShown=false;
		}
		if(!titleShown && screenHeight*0.13 < cur_height)
		{
			titleBar.startAnimation(showAnimation);
			titleShown=true;
		}
	}

}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	
	Intent in1=null;
	// className holds a fully qualified class name from the intent; if it is missing or unknown,
	// in1 stays null and the screen just finishes.
	try {
		if(className!=null)
		{
			in1=new Intent(this,Class.forName(className));
		}
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
	
	switch(keyCode)
	{
		case KeyEvent.KEYCODE_BACK:
		{
			if(className==null){className="";}
			// A caller of SearchAllActivity is not restarted; finishing alone returns to whatever
			// lies below in the stack.
			if(in1!=null && !className.equals("com.belletia.ava.SearchAllActivity"))
			{
				startActivity(in1);
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
			}
			finish();
			break;
		}
	}
	
	// Every key, Back included, is still passed to the superclass after handling.
	return super.onKeyDown(keyCode, event);
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	boolean result = false;
	Intent in1=null;
	try {
		if(className!=null)
		{
			in1=new Intent(this,Class.forName(className));
		}
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
	
	switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked; goto parent activity.
			finishToParent=true;
			 if(className==null){className="";}
			if(in1!=null && !className.equals("com.belletia.ava.SearchAllActivity"))
			{
				startActivity(in1);
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
			}
			finish();
			result = true;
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

class LinkClickListener implements View.OnClickListener
{

	@Override
	public void onClick(View v) {
		// The id was set from linkCounter when the row was built, so this gives the row's index
		// into links; the URI is opened with ACTION_VIEW.
		int index=v.getId()-100000;
		
		Intent webIntent=new Intent(Intent.ACTION_VIEW,Uri.parse(links.get(index))); 
		startActivity(webIntent);
	}
	
}


}
