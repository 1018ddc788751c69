/*
 * Builds a detail page at runtime from an XML resource and shows it under a title bar that appears
 * on scroll. onCreate finds the resource id by reflection from the intent's "itemListName" extra,
 * walks the XML with a pull parser and adds one styled row to the main body for each tag it knows.
 * Each weblink tag stores its href in links and gives its row the id 100000 plus linkCounter;
 * WebLinkClickListener subtracts 100000 to find the URL again, so list order and id order must
 * stay in step. CustomScrollView passes scroll changes to TitleBarScrollListener, which slides the
 * title bar in once the page has scrolled past 13% of the screen height. Back and Up both reopen
 * the class named in the "className" extra, unless it is the search activity, and then finish with
 * a slide transition.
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

public class ContentShowWeapons extends Activity {
	
	/**
	 * Read only by finish to pick the transition pair; Up sets it to true, and nothing here sets
	 * it to false.
	 */
	boolean slideFromLeft = true; 
	boolean transitionFlag = true;
	
    CustomScrollView scrollView;
    Animation showAnimation, hideAnimation;
    LinearLayout titleBar;
    /**
     * True while the title bar is showing, so the show animation runs once per crossing of the
     * threshold and the hide animation runs only when leaving a shown state.
     */
    boolean titleBarShown = false;
	/**
	 * Each built weblink row takes this value plus 100000 as its id, and then it goes up by one.
	 * It equals the row's index in links, as a weblink's href is stored only with its row.
	 */
	int screenHeight,linkCounter = 0;//linkCounter is a global identifier used to iterate over all links in this node page
	/**
	 * title keeps only the first title text found; it is shown in upper case in the title bar.
	 * className is the caller's fully qualified class name and is used by Back and Up.
	 */
	String title = null,className;
	ArrayList<String> links = new ArrayList<String>(); //this array stores all the links in this node page.
	
    /**
     * Reads a static int field of pClass by name through reflection; for a static field getInt
     * ignores its argument. Any failure, such as a missing or non-int field, prints the stack
     * trace and returns -1.
     */
    public static int getResourceId(String pVariableName, Class<?> pClass) 
    {
      try 
      {
          Field field = pClass.getDeclaredField(pVariableName);
          return field.getInt(field);
      }
      catch (Exception e) 
      {
    	  e.printStackTrace();
    	  return -1;
      }
    }
	
    /**
     * Keeps the text before the first newline, then before the first tab, then before the first
     * dot, so "gun.png\n" gives "gun". Leading delimiters are skipped, and input with no token at
     * all throws NoSuchElementException.
     */
    public String parseIconName(String inputStr)
    {
    	StringTokenizer StringTokenizer1 = new StringTokenizer(inputStr,"\n");   	
    		
    	StringTokenizer1 = new StringTokenizer(StringTokenizer1.nextToken(),"\t");
    		
    	StringTokenizer1 = new StringTokenizer(StringTokenizer1.nextToken(),".");
    		
    	return (StringTokenizer1.nextToken());
    }
    
  //this method parses out the text of the weblinks we put in our xml string.
    public String parseLinkText(String inputStr)
    {
    	// Skips leading tabs and newlines, then splits on tab or newline, so "Call us\n" and
    	// "\n\tCall us" give "Call us".
    	StringTokenizer StringTokenizer1 = new StringTokenizer(inputStr,"\t\n"); 
    	return StringTokenizer1.nextToken();
    }
    
    
    /*
	 * Overriding finish solely for the purpose of managing the transition from child to parent with a slide animation. 
	 */
    @Override
    public void finish() {
    	// Up sets slideFromLeft, and the pair chosen here is the one the platform plays when this
    	// activity closes.
    	if(slideFromLeft)
    	{
    		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    	}
    	else
    	{
    		overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
    	}
        super.finish();
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so the inflated layout picks it up.
		setTheme(R.style.WeaponActionBarTheme);
		setContentView(R.layout.detail_food);		
		
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);//shows the Up button on the Action Bar
		actionBar.setIcon(R.drawable.icon_weapons);
		
		  DisplayMetrics displayMetrics = new DisplayMetrics();
	      getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		  // Kept in a field because the scroll listener measures its threshold against it; the
		  // width is read but not used.
		  screenHeight = displayMetrics.heightPixels;
		  int width = displayMetrics.widthPixels;		  
		  		  
		//This code sets the font on the Title of the Action Bar
		SpannableString s = new SpannableString("  WEAPONS");
		// The span covers the whole string, including the two leading spaces.
		s.setSpan(new CustomTypefaceSpan(this,"Roboto_BoldCondensed.ttf"), 0, s.length(),android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(s);
		
		//get our fonts
		final Typeface RobotoBold = Typeface.createFromAsset(this.getAssets(),"font/Roboto_Bold.ttf"); 
		final Typeface RobotoReg = Typeface.createFromAsset(this.getAssets(),"font/Roboto_Regular.ttf");
		final Typeface RobotoLight = Typeface.createFromAsset(this.getAssets(),"font/Roboto_Light.ttf");
		final Typeface RobotoBoldCon = Typeface.createFromAsset(this.getAssets(),"font/Roboto_BoldCondensed.ttf"); 
		
		LinearLayout mainBody = (LinearLayout)findViewById(R.id.mainbody_detail);
		
		className = getIntent().getStringExtra("className");
		
		String itemListName = getIntent().getStringExtra("itemListName");
		
		if(itemListName == null)
		{
			itemListName = "animals_birds";//use as default in case no list name was passed in the intent
		}
		
		int itemResId = 0;
		// The list name must match a field of ResourceIds.StringIds; otherwise the id is -1.
		itemResId = getResourceId(itemListName, com.belletia.ava.ResourceIds.StringIds.class);
				
		XmlPullParser parser = getResources().getXml(itemResId);
				
		int eventType = -1;
		// Converts dp to pixels for padding and margins; at density 2.0, 10*scaleFactor gives 20
		// px, and the int cast truncates fractions.
		float scaleFactor = this.getResources().getDisplayMetrics().density;
		
		String val = null;//temporary string to hold the data the XML passes to us.
		
		try 
		{
			eventType = parser.getEventType();
			// Each pass handles the current event and then calls parser.next() at the bottom.
			// Branches that call next() themselves to read the TEXT event use it up, so the loop's
			// next() moves on to that element's end tag.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName is null for TEXT events, but only START_TAG events are compared, and
				// those always have a name.
				String tagName = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					
					if (tagName.equals("title")) 
					{
						// An empty element gives END_TAG here, and then no row is added.
						if(parser.next() == XmlPullParser.TEXT )//if the next text up is text and not the END_TAG
						{
							val = parser.getText();
							// Every title gets a row, but only the first one is kept for the title
							// bar.
							if(title == null)
							{
								title = val;
							}
							
							TableRow title_row = new TableRow (this); //will hold our title
							TableRow.LayoutParams title_layout = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
							title_row.setLayoutParams(title_layout);
							
							TextView title_view = new TextView(this);
							
							title_view.setTypeface(RobotoLight);
							title_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
							title_view.setTextColor(-350137);
							title_view.setGravity(Gravity.CENTER);
							// At density 2.0 this gives 20 px at the sides, 60 px on top and 20 px
							// below.
							title_view.setPadding((int)(10*scaleFactor), (int)(30*scaleFactor), (int)(10*scaleFactor),(int)(10*scaleFactor));
							
							title_view.setText(val);
							
							title_row.addView(title_view);
							
							mainBody.addView(title_row);							
						}						
					}
					
					else if (tagName.equals("contents")) 
					{
						//this tag just contains the individual components,which are identified by their own tags, so we do nothing here.
					}					
										
					else if (tagName.equals("image")) 
					{
						if(parser.next() == XmlPullParser.TEXT )//if the next text up is text and not the END_TAG
						{
							val = parser.getText();
							
							
							//separates file name from file type
							int image_resId = getResourceId(parseIconName(val),com.belletia.ava.ResourceIds.DrawableIds.class);
							
							
							LinearLayout layout_image = new LinearLayout(this);
		
							// Weight 1 with centre gravity centres the image in the body, and
							// margins put 10dp above and below.
							LinearLayout.LayoutParams layoutImageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,1);
							layoutImageParams.gravity = Gravity.CENTER;
							layoutImageParams.setMargins(0, (int)(10*scaleFactor), 0, (int)(10*scaleFactor));
							layout_image.setLayoutParams(layoutImageParams);			
							
							ImageView imageView = new ImageView(this);
							imageView.setImageResource(image_resId);
							
							layout_image.addView(imageView);
							
							mainBody.addView(layout_image);
						}
					}
					
					else if (tagName.equals("subtitle")) 
					{
						if(parser.next() == XmlPullParser.TEXT )//if the next text up is text and not the END_TAG
						{
							val = parser.getText();
							
							TableRow subtitle1_row = new TableRow (this); 
							TableRow.LayoutParams subtitle1_layout = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
							subtitle1_row.setLayoutParams(subtitle1_layout);
							
							TextView subtitle1_view = new TextView(this);
						
							subtitle1_view.setTypeface(RobotoBold);
							subtitle1_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
							subtitle1_view.setTextColor(-812014);			
							subtitle1_view.setGravity(Gravity.CENTER);
							subtitle1_view.setPadding((int)(25*scaleFactor), 0, (int)(25*scaleFactor),0);
							
							subtitle1_view.setText(val);
							
							subtitle1_row.addView(subtitle1_view);
							
							mainBody.addView(subtitle1_row);							
						}						
					}
					
					else if (tagName.equals("body")) 
					{
						if(parser.next() == XmlPullParser.TEXT )//if the next text up is text and not the END_TAG
						{
							val = parser.getText();
							
							TableRow body_row = new TableRow (this); 
							TableRow.LayoutParams body_layout = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
							body_row.setLayoutParams(body_layout);
							
							TextView body_view = new TextView(this);
						
							body_view.setTypeface(RobotoReg);
							body_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
							body_view.setTextColor(-11382452);			
							body_view.setGravity(Gravity.CENTER);
							body_view.setPadding((int)(20*scaleFactor), (int)(10*scaleFactor), (int)(20*scaleFactor),(int)(10*scaleFactor));
							
							body_view.setText(val);
							
							body_row.addView(body_view);
							
							mainBody.addView(body_row);							
						}						
					}
					
					else if (tagName.equals("secondary-subtitle")) 
					{
						String iconname = parser.getAttributeValue(null, "icon");
						if(iconname != null)
						{
							
						}
						
						if(parser.next() == XmlPullParser.TEXT )//if the next text up is text and not the END_TAG
						{
							val = parser.getText();
							
							TableRow subtitle2_row = new TableRow (this);
							TableRow.LayoutParams subtitle2_layout = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
							subtitle2_row.setLayoutParams(subtitle2_layout);
							
							TextView subtitle2_view = new TextView(this);
						
							subtitle2_view.setTypeface(RobotoReg);
							subtitle2_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
							subtitle2_view.setTextColor(-11382452);
							subtitle2_view.setGravity(Gravity.CENTER);
							subtitle2_view.setPadding((int)(20*scaleFactor), (int)(10*scaleFactor), (int)(20*scaleFactor),0);
							
							subtitle2_view.setText(val);
							
							subtitle2_row.addView(subtitle2_view);
							
							mainBody.addView(subtitle2_row);
							
						}						
					}
					
					
					else if (tagName.equals("super-subtitle")) 
					{
						
						// Unlike the other tags, the row is built before the text is read, and the
						// icon is added first so it sits left of the text.
						String iconName = parser.getAttributeValue(null, "icon");//icon file name would be stored in this String
						
						TableRow superSubtitle_row = new TableRow (this);
						TableRow.LayoutParams superSubtitle_layout = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						superSubtitle_layout.setMargins((int)(20*scaleFactor), 0, (int)(20*scaleFactor), (int)(10*scaleFactor));//left, top, right, bottom
						superSubtitle_row.setLayoutParams(superSubtitle_layout);
						
											
						// If the icon name matches no drawable field, the id becomes -1 and is
						// still passed to setImageResource.
						if(iconName != null)//add the icon image to the row
						{
							int imageId = getResourceId(parseIconName(iconName),com.belletia.ava.ResourceIds.DrawableIds.class);
							
							ImageView imageView = new ImageView(this);
							imageView.setImageResource(imageId);
							
							superSubtitle_row.addView(imageView);							
						}
						
						if(parser.next() == XmlPullParser.TEXT )//if the next text up is text and not the END_TAG
						{
							val = parser.getText();
							 
							TextView superSubtitle_view = new TextView(this);
						
							superSubtitle_view.setTypeface(RobotoReg);
							superSubtitle_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
							superSubtitle_view.setTextColor(-6513770);							
							superSubtitle_view.setPadding((int)(8*scaleFactor), (int)(5*scaleFactor), 0,0);
							
							superSubtitle_view.setText(val);
							
							superSubtitle_row.addView(superSubtitle_view);
							
							// The row is only added when text follows, so an icon with no text is
							// dropped.
							mainBody.addView(superSubtitle_row);
						}						
					}
					
					else if (tagName.equals("seperator")) 
					{
					
							// Separator tags take no content; each one adds a padded hr_line
							// image.
							TableRow seperator_row = new TableRow (this);
							TableRow.LayoutParams seperator_layout = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
							seperator_row.setLayoutParams(seperator_layout);
							
							ImageView seperator_imageView = new ImageView(this);
														
							seperator_imageView.setPadding(0, (int)(15*scaleFactor), 0, (int)(15*scaleFactor));
							seperator_imageView.setImageResource(R.drawable.hr_line);		
							
							seperator_row.addView(seperator_imageView);
							mainBody.addView(seperator_row);
											
					}
					
					//here is where the weblinks are built
					else if (tagName.equals("weblink")) 
					{
						
						// links is appended in document order with each row, so its index
						// matches the linkCounter value given to the row below.
						String linkName = parser.getAttributeValue(null, "href");//get the link string from the file						
												
						if(parser.next() == XmlPullParser.TEXT && linkName!=null)//if the next text up is text and not the END_TAG
						{
							links.add(linkName);
							val = parser.getText();
							
							// Text after the first tab or newline is dropped.
							val = parseLinkText(val);//extracts the text to show for the link
							
							LinearLayout link_layout = new LinearLayout (this);
							// Margins give 20dp at the sides and 10dp above and below; minimum
							// height 60dp.
							LinearLayout.LayoutParams link_layout_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
							link_layout_params.setMargins((int)(20*scaleFactor), (int)(10*scaleFactor), (int)(20*scaleFactor), (int)(10*scaleFactor));//left, top, right, bottom
							
							link_layout.setLayoutParams(link_layout_params);
							link_layout.setBackgroundColor(-986896);
							// The weight sum of 1 is split 0.12 icon, 0.76 text and 0.12 arrow;
							// the zero widths let the weights alone set each width.
							link_layout.setWeightSum((float)1);	
							link_layout.setMinimumHeight((int)(60*scaleFactor));
							
							LinearLayout.LayoutParams link_component_param = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
							link_component_param.weight = (float)(0.12);
							link_component_param.gravity = Gravity.CENTER;
							
							LinearLayout.LayoutParams link_text_param = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);		
							link_text_param.weight = (float)0.76;
							link_text_param.gravity = Gravity.CENTER;
							
							//layout params for the arrow icon at the end of the link
							LinearLayout.LayoutParams hidden_layout_params = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
							hidden_layout_params.weight = (float)(0.12);
							hidden_layout_params.gravity = Gravity.CENTER;
							
							
							//this imageView is showing the icon representing the link (email or phone or web link)
							ImageView linkIcon = new ImageView(this);
						
							linkIcon.setPadding((int)(10*scaleFactor), 0, 0,0);
							
							// A "tel:" URL gets the call icon, and one containing "mailto" the
							// email icon.
							if(linkName.startsWith("tel:"))
							{
								linkIcon.setImageResource(R.drawable.icon_call);
							}
							else if(linkName.contains("mailto"))
							{
								linkIcon.setImageResource(R.drawable.icon_email);
							}
							else
							{
								linkIcon.setImageResource(R.drawable.icon_link);
							}
							
							linkIcon.setLayoutParams(link_component_param);
							
							//this is the textview displaying the link's text
							TextView link_component = new TextView(this);
							
							link_component.setTypeface(RobotoReg);
							link_component.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
							link_component.setTextColor(-11382452);
							link_component.setGravity(Gravity.CENTER);
							link_component.setPadding((int)(10*scaleFactor), 0, (int)(10*scaleFactor),0);
							
							link_component.setText(val);
							
							link_component.setLayoutParams(link_text_param);
							
							ImageView arrow_view = new ImageView(this);
							
							if(linkName.startsWith("tel:") || linkName.contains("mailto"))
							{
								// INVISIBLE still takes up its 0.12 weight, so the text stays
								// centred when the arrow is hidden.
								arrow_view.setVisibility(View.INVISIBLE);																
							}
							else
							{
								arrow_view.setImageResource(R.drawable.icon_arrow_rigth);
							}
							
							
							arrow_view.setLayoutParams(hidden_layout_params);							
							
							link_layout.addView(linkIcon);
							link_layout.addView(link_component);
							link_layout.addView(arrow_view);
							
							// For example, the third weblink gets id 100002 and its click reads
							// links.get(2).
							link_layout.setId(100000+linkCounter);
							linkCounter++;							
							
							link_layout.setOnClickListener (new WebLinkClickListener());
							
							mainBody.addView(link_layout);
							
						}						
					}		
							
				}				
				// Moves to the next event; the loop ends at END_DOCUMENT.
				eventType = parser.next();
			}  //end of while loop.
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		//our ScrollView that recognizes scrolling to make the TitleBar come into view
		scrollView = (CustomScrollView) findViewById(R.id.CustomScrollView1);
	    titleBar = (LinearLayout) findViewById(R.id.titlebar_ab_detail);
	        
	    TextView menuTv = (TextView) findViewById(R.id.titletext_ab_detail);	    
	    menuTv.setPadding((int)(20*scaleFactor), (int)(0), (int)(20*scaleFactor), (int)(0));
	    menuTv.setTypeface(RobotoBoldCon);
	    menuTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
	    // %S upper-cases the title; a null title prints as "NULL".
	    menuTv.setText(String.format("%S",title));
	    menuTv.setBackgroundResource(R.drawable.color_food_head_submenu);
	    
	    titleBar.setBackgroundResource(R.drawable.color_weapon);
	    // Brought to the front so it draws over the scroll view, and hidden until the threshold is
	    // crossed.
	    titleBar.bringToFront();
	    titleBar.setVisibility(View.INVISIBLE);
	    titleBar.setAnimation(showAnimation);
	        
	    showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top);
	    hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_top);
	    
	    // Attached last, after the title bar and both animations are set up, since the listener
	    // uses them.
	    scrollView.setScrollViewListener(new TitleBarScrollListener());
	}
	
	/**
	 * Decides on each scroll change whether the title bar shows, using the view's current scrollY
	 * rather than the y argument.
	 */
	class TitleBarScrollListener implements CustomScrollView.ScrollViewListener
	{
		@Override
		public void onScrollPositionChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY)
		{
			Log.i("getY",Integer.toString(y));
			int verticalPosition = ContentShowWeapons.this.scrollView.getScrollY();//get how much we've scrolled until now
			// For example, with screenHeight 1920 the threshold is 249.6 px, so scrollY 250 shows
			// the bar and 249 hides it.
			if(screenHeight*0.13 < verticalPosition)
			{
				titleBar.setVisibility(View.VISIBLE);
			}
			else
			{
				// The hide animation plays only when coming from a shown state, so scrolling
				// around near the top doesn't replay it.
				if(titleBarShown)
				{
					titleBar.startAnimation(hideAnimation);
				}				
				titleBar.setVisibility(View.INVISIBLE);
				
				titleBarShown = false;
			}
			
			// Runs after the visibility change above; setting the flag makes the show animation
			// start once per crossing.
			if(!titleBarShown && screenHeight*0.13 < verticalPosition)
			{
				titleBar.startAnimation(showAnimation);
				  titleBarShown = true;
			}	
		}
	}
	
	//the listener activated when clicking on a link on this page (ex: Call)
		class WebLinkClickListener implements View.OnClickListener
		{
			@Override
			public void onClick (View view)
			{
				
				int viewId = view.getId();						   
				// Reverses the id assignment in onCreate: id 100002 becomes index 2 in links.
				viewId = viewId - 100000;//the link ids started from 100,000 and increment with every WebLink we add in our page.
						   
				String url = links.get(viewId);
						   
				// ACTION_VIEW lets the system choose the handler for the URI scheme, such as tel:,
				// mailto: or http.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(browserIntent);
			}
		}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		Intent caller_intent = null;
		try {
			// The caller intent is built before the key is checked; if the class is missing or not
			// found, it stays null.
			if(className != null)
				caller_intent = new Intent(this,Class.forName(className));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		switch (keyCode)
		{
			//This is for android Back Button
			case KeyEvent.KEYCODE_BACK:
				// An empty string stands in for a missing class name so the equals check below can
				// run.
				if(className == null)
				{
					className = "";
				}				
				// The search activity is not started again; this page just finishes.
				if(caller_intent != null && !className.equals("com.belletia.ava.SearchAllActivity")) 
				{
					startActivity(caller_intent);
				}
				// finish plays the transition chosen by slideFromLeft.
				finish();
				break;
		}
		// Every key, including Back after finish, is still passed to the superclass.
		return super.onKeyDown(keyCode, event);		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean hasHandledEvent; 
		Intent caller_intent = null;
		try {
			if(className != null)
				caller_intent = new Intent(this,Class.forName(className));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		switch (item.getItemId())
		{
			case android.R.id.home://back button press detect
				// Up always uses the left/right slide when finishing.
				slideFromLeft = true;
				if(className == null)
				{
					className = "";
				}
				if(caller_intent != null && !className.equals("com.belletia.ava.SearchAllActivity")) 
				{
					startActivity(caller_intent);
				}
				finish();
			hasHandledEvent = true;
			break;

			default:
			// Items other than Up go to the default handling.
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
