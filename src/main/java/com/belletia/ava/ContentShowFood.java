/*
 * Builds a food detail page at runtime from an XML resource whose name arrives in the launching
 * intent, walking it with a pull parser and turning each recognized tag into a styled view
 * appended, in document order, to the main container. Each tag that carries text advances the
 * parser to its TEXT event itself, so the loop's own next() then steps past that text. Web link
 * rows record their href in a list and carry a view id that the click listener maps back to it. A
 * scroll listener reveals a title bar, filled with the first title found, once the page scrolls
 * past a share of the screen height, and Back or Up can relaunch the activity named in the intent
 * before finishing.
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

public class ContentShowFood extends Activity{

	
	/**
	 * Fully qualified name of the activity to start on Back or Up, read from the "className"
	 * extra; may be null.
	 */
	String className;
	
	Animation slideInAnimation;
	Animation slideOutAnimation;
	LinearLayout titleBar;
	CustomScrollView scrollView;
	/**
	 * Set on Up, but finish() applies the same transition whether it is true or false.
	 */
	boolean returnToParent = true;
	/**
	 * True while the title bar is showing after its slide-in; it keeps the slide-in from
	 * restarting on every scroll event and gates the slide-out.
	 */
	boolean titleBarShown = false;
	
	 /**
	  * Pixel height of the display, used by the scroll listener as the base for the title bar
	  * threshold.
	  */
	 int screenHeight;
	 /**
	  * Number of web link rows built so far; it also matches the size of weblinks, because both
	  * grow only together in the weblink branch.
	  */
	 int weblinkCount = 0;
	 /**
	  * Text of the first title tag only; later titles are still rendered but do not replace it.
	  */
	 String pageTitle = null;
	 /**
	  * Hrefs in the order their rows were built, indexed by view id minus 100000.
	  */
	 ArrayList<String> weblinks = new ArrayList <String>();


	 
	
	/**
	 * Reads the int value of the declared field with the given name on the class, such as a
	 * generated resource id holder. Any failure, including an unknown name, is printed and yields
	 * -1.
	 */
	public static int getResourceIdByName(String name, Class<?> aClass) {
		int id = -1;
		try {
			Field fieldImage = aClass.getDeclaredField(name);
			id = fieldImage.getInt(fieldImage);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return id;
	}
	
	
	/**
	 * Returns the text before the first dot, e.g. "a.b.c" gives "a". A string that is empty or
	 * holds only dots has no token, and nextToken() then throws NoSuchElementException.
	 */
	public String getFirstToken(String line) {
		StringTokenizer st = new StringTokenizer(line, ".");
		String token = st.nextToken();

		return token;
	}

	/**
	 * Skips leading tabs and newlines, then keeps the text before the next tab or newline, e.g.
	 * "Call us\nnow\tx" and "\n\tCall us" give "Call us".
	 */
	public String getFirstLine(String line) {
		
		
		StringTokenizer st = new StringTokenizer(line, "\t\n");
		return st.nextToken();
		
	}

	/**
	 * Applies the slide-in-left and slide-out-right transition before finishing, so every close of
	 * this screen animates the same way.
	 */
	@Override
	public void finish() {
		if (returnToParent)
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		else
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
		super.finish();
	}

	
	/**
	 * Parses the whole XML document synchronously here, before the first frame, so a long document
	 * delays the screen appearing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_food);
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.icon_food);

		// **** get screeen size to caculate height
				DisplayMetrics displaymetrics = new DisplayMetrics();
				// Real pixel metrics; the height feeds the scroll threshold and the width sets the
				// icon offset in two-column super-subtitle rows.
				this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				screenHeight = displaymetrics.heightPixels;
				int screenWidth = displaymetrics.widthPixels;

				

		// The leading spaces are part of the spanned text, so the bold condensed typeface covers
		// them as well.
		String title = "  FOOD";	
		SpannableString s = new SpannableString(title);
		s.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(s);

		
		// Typefaces are loaded once here and shared by every view the parser creates below.
		Typeface bold = Typeface.createFromAsset(getAssets(),
				"font/Roboto_Bold.ttf");
		Typeface regular = Typeface.createFromAsset(getAssets(),
				"font/Roboto_Regular.ttf");

		Typeface light = Typeface.createFromAsset(getAssets(),
				"font/Roboto_Light.ttf");
		Typeface boldCondensied = Typeface.createFromAsset(getAssets(),
				"font/Roboto_BoldCondensed.ttf");
		
		//mainbody

		LinearLayout mainLinearLayout = (LinearLayout) this
				.findViewById(R.id.mainbody_detail);

		
	


		// Kept for onKeyDown and onOptionsItemSelected; the content name below falls back to
		// "animals_birds" when the extra is absent.
		className = getIntent().getStringExtra("className");

		// ***** check where content come from

		String pageContentName = getIntent().getStringExtra("itemListName");
		if (pageContentName == null)
			pageContentName = "animals_birds";

		// The content name is resolved by reflection against the string id holder class; an
		// unknown name gives -1.
		int id = getResourceIdByName(pageContentName,
				ResourceIds.StringIds.class);

		XmlPullParser xpp = this.getResources().getXml(id);

		// Scale from dp to pixels: a 10 dp padding at density 2.0 becomes (int)(10*2.0) = 20 px,
		// and fractions are truncated by the cast.
		float currentDPUnit = getResources().getDisplayMetrics().density;
		
		// /Start Parsing

		try {
			// Returns the type of current event: START_TAG, END_TAG, etc..
			int eventType = xpp.getEventType();
			// Iterate until the end of the document
			while (eventType != XmlPullParser.END_DOCUMENT) {

				// getName() is null for non-tag events, but only START_TAG reaches the equals
				// calls, where a name is always present.
				String myTag = xpp.getName();

				switch (eventType) {

				case XmlPullParser.START_TAG:

					// Tag names are compared exactly and case-sensitively; an unrecognized tag
					// produces no view, and its text is skipped by the loop.
					if (myTag.equals("title")) {
							eventType = xpp.next();
						// pageTitle
						if (eventType == XmlPullParser.TEXT) {
							String titleText = xpp.getText();
							// Only the first title seeds pageTitle, which later becomes the
							// uppercase text of the scroll title bar.
							if (pageTitle == null) {
								pageTitle = titleText;
							}

							// TextView

							TableRow tRow = new TableRow(this);
							tRow.setLayoutParams(new TableRow.LayoutParams(
									TableRow.LayoutParams.MATCH_PARENT,
									TableRow.LayoutParams.WRAP_CONTENT));

							TextView titleView = new TextView(this);

							titleView.setTypeface(light);
							titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									26);
							titleView.setTextColor(0xffe96254);
							titleView.setGravity(Gravity.CENTER);
							titleView.setPadding((int)(10*currentDPUnit), (int)(30*currentDPUnit), (int)(10*currentDPUnit), (int)(10*currentDPUnit));
							titleView.setText(titleText);
							tRow.addView(titleView);
							mainLinearLayout.addView(tRow);

						}

					} else if (myTag.equals("contents")) {

						// do nothing when it is contents
					}

					else if (myTag.equals("image")) {

						// Moves to the element's text; if the element is empty, the next event is
						// not TEXT and no image row is added.
						eventType = xpp.next();

						// Image
						if (eventType == XmlPullParser.TEXT) {
							String imageText = xpp.getText();

							// token from text like ducks.geese.... to ducks
							String imageName = getFirstToken(imageText);

							LinearLayout linearLayout = new LinearLayout(this);
							// Width , height

							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f); // Treat this
									// as a single column, 1 weight
							// aligned horizontally
							layoutParams.gravity = Gravity.CENTER;
							// Weight 1.0 with centered gravity lets the image sit centered in its
							// own full-width row, with 10 dp above and below.
							layoutParams.setMargins(0, (int)(10*currentDPUnit), 0, (int)(10*currentDPUnit));								
							linearLayout.setLayoutParams(layoutParams);
							ImageView image = new ImageView(this);

							image.setImageResource(getResourceIdByName(
									imageName, ResourceIds.DrawableIds.class));

							
							linearLayout.addView(image);
							mainLinearLayout.addView(linearLayout);

						}

					} else if (myTag.equals("subtitle")) {

						// Same pattern as title: consume the text event, build one centered row
						// and append it.
						eventType = xpp.next();
						// subtitleText

						if (eventType == XmlPullParser.TEXT) {
							String subtitleText = xpp.getText();

							// TextView
							TableRow tRow = new TableRow(this);
							tRow.setLayoutParams(new TableRow.LayoutParams(
									TableRow.LayoutParams.MATCH_PARENT,
									TableRow.LayoutParams.WRAP_CONTENT));

							TextView subTitleView = new TextView(this);

							subTitleView.setTypeface(bold);
							subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									18);
							subTitleView.setTextColor(0xffe74c3c);
							subTitleView.setGravity(Gravity.CENTER);
							subTitleView.setPadding((int)(25*currentDPUnit), 0, (int)(25*currentDPUnit), 0);
							subTitleView.setText(subtitleText);
							tRow.addView(subTitleView);
							mainLinearLayout.addView(tRow);

						}

					} else if (myTag.equals("body")) {

						eventType = xpp.next();
						// bodyText

						if (eventType == XmlPullParser.TEXT) {
							String bodyText = xpp.getText();

							// TextView
							TableRow tRow = new TableRow(this);
							tRow.setLayoutParams(new TableRow.LayoutParams(
									TableRow.LayoutParams.MATCH_PARENT,
									TableRow.LayoutParams.WRAP_CONTENT));

							TextView bodyView = new TextView(this);

							bodyView.setTypeface(regular);
							bodyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									16);
							bodyView.setTextColor(0xff52514c);
							bodyView.setGravity(Gravity.CENTER);
							bodyView.setPadding((int)(20*currentDPUnit), (int)(10*currentDPUnit), (int)(20*currentDPUnit), (int)(10*currentDPUnit));
							bodyView.setText(bodyText);
							tRow.addView(bodyView);
							mainLinearLayout.addView(tRow);

						}

					}

					else if (myTag.equals("secondary-subtitle")) {

						String secondarySubtitleIconString = xpp
								.getAttributeValue(null, "icon");

						if (secondarySubtitleIconString != null) {

							

							

						}

						eventType = xpp.next();
						// SecondarysubtitleText

						if (eventType == XmlPullParser.TEXT) {
							String secondarysubtitleText = xpp.getText();

							// TextView
							TableRow tRow = new TableRow(this);
							tRow.setLayoutParams(new TableRow.LayoutParams(
									TableRow.LayoutParams.MATCH_PARENT,
									TableRow.LayoutParams.WRAP_CONTENT));

							TextView secondarySubTitleView = new TextView(this);

							secondarySubTitleView.setTypeface(regular);
							secondarySubTitleView.setTextSize(
									TypedValue.COMPLEX_UNIT_DIP, 16);
							secondarySubTitleView.setTextColor(0xff52514c);
							secondarySubTitleView.setGravity(Gravity.CENTER);
							secondarySubTitleView.setPadding((int)(20*currentDPUnit), (int)(10*currentDPUnit), (int)(20*currentDPUnit), 0);
							secondarySubTitleView.setText(secondarysubtitleText);
							tRow.addView(secondarySubTitleView);
							mainLinearLayout.addView(tRow);

						}

					} else if (myTag.equals("super-subtitle")) {

						// Image

						String superSubtitleIconString = xpp
								.getAttributeValue(null, "icon");

							
						
						

						// A super-subtitle with no icon attribute takes the two-column row below.
						if (superSubtitleIconString != null && superSubtitleIconString.contains("cross")) {

							String iconName = xpp.getAttributeValue(null, "icon");

							// TableRow

							TableRow tRow = new TableRow(this);

							// Icon and text sit side by side in a TableRow inset 50 dp on each
							// side, with 10 dp below.
							TableRow.LayoutParams lm = new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT,
									TableRow.LayoutParams.WRAP_CONTENT);
							lm.setMargins((int)(50*currentDPUnit), 0,(int)(50*currentDPUnit), (int)(10*currentDPUnit));
							tRow.setLayoutParams(lm);

						

							if (iconName != null) {

								ImageView icon = new ImageView(this);								

								
								icon.setImageResource(getResourceIdByName(
										getFirstToken(iconName),
										ResourceIds.DrawableIds.class));
								

								tRow.addView(icon);

							}

							// If the element has no text, this row with its icon is never added to
							// the page.
							eventType = xpp.next();

							if (eventType == XmlPullParser.TEXT) {
								String superSubtitleText = xpp.getText();

								TextView superSubTitleView = new TextView(this);

								superSubTitleView.setTypeface(regular);
								superSubTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
										14);

								superSubTitleView.setTextColor(0xff9c9b96);

								superSubTitleView.setPadding((int)(8*currentDPUnit), (int)(5*currentDPUnit), 0, 0);
								superSubTitleView.setText(superSubtitleText);

								tRow.addView(superSubTitleView);
								mainLinearLayout.addView(tRow);
							}

						}

						else {
							// Linear

							LinearLayout linearLayout = new LinearLayout(this);

							
							// A full-width row split into two equal halves by weights of 0.5 each
							// against a weight sum of 1.
							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							layoutParams.setMargins(0, (int)(10*currentDPUnit), 0, 0);

							linearLayout.setLayoutParams(layoutParams);

							linearLayout.setWeightSum(1);
							LinearLayout.LayoutParams one = new LinearLayout.LayoutParams(0,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							one.weight = (float) 0.5;

							LinearLayout.LayoutParams two = new LinearLayout.LayoutParams(0,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							two.weight = (float) 0.5;

							if (superSubtitleIconString != null) {

								ImageView icon = new ImageView(this);								

								 
								 
								 // The icon's left padding is 30% of screen width in pixels, e.g.
								 // 1080 px wide gives (int)(1080*.3) = 324 px.
								 icon.setPadding((int)(screenWidth*.3), 0, 0, 0);
								
								 
								icon.setImageResource(getResourceIdByName(
										getFirstToken(superSubtitleIconString),
										ResourceIds.DrawableIds.class));
								icon.setLayoutParams(one);

								linearLayout.addView(icon);

							}

							// The row is added only when text follows, so an icon-only
							// super-subtitle shows nothing.
							eventType = xpp.next();

							if (eventType == XmlPullParser.TEXT) {

								String superSubtitleText = xpp.getText();

								TextView superSubTitleView = new TextView(this);

								superSubTitleView.setTypeface(regular);
								superSubTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
										14);
								superSubTitleView.setTextColor(0xff9c9b96);

								superSubTitleView.setPadding((int)(8*currentDPUnit), (int)(5*currentDPUnit), 0, 0);
								superSubTitleView.setText(superSubtitleText);

								superSubTitleView.setLayoutParams(two);
								linearLayout.addView(superSubTitleView);

								mainLinearLayout.addView(linearLayout);

							}
						}

					}

					else if (myTag.equals("bodytwocolum")) {

						// The left column comes from the leftsidetext attribute and the right
						// column from the element text; either may be absent.
						String leftSide = xpp.getAttributeValue(null,
								"leftsidetext");

						LinearLayout linearLayout = new LinearLayout(this);

						// Width , height

						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						linearLayout.setOrientation(LinearLayout.HORIZONTAL);

						// With a weight sum of 1, each column given weight 0.5 takes half of the
						// horizontal space.
						linearLayout.setWeightSum(1);

						linearLayout.setLayoutParams(layoutParams);

						if (leftSide != null) {

							LinearLayout linearLayout2 = new LinearLayout(this);

							linearLayout2
									.setOrientation(LinearLayout.VERTICAL);

							LinearLayout.LayoutParams two = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							two.weight = (float) 0.5;
							linearLayout2.setLayoutParams(two);

							TextView tView = new TextView(this);

							tView.setTypeface(regular);
							tView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
							tView.setTextColor(0xff9c9b96);

							tView.setPadding((int)(30*currentDPUnit), (int)(5*currentDPUnit), 0, 0);
							tView.setText(leftSide);

							linearLayout2.addView(tView);

							linearLayout.addView(linearLayout2);

						}

						// When the element has no text, the row is dropped even if a left column
						// was built.
						eventType = xpp.next();

						if (eventType == XmlPullParser.TEXT) {

							LinearLayout linearLayout2 = new LinearLayout(this);

							linearLayout2.setOrientation(LinearLayout.VERTICAL);

							LinearLayout.LayoutParams two = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							two.weight = (float) 0.5;

							linearLayout2.setLayoutParams(two);

							String rightText = xpp.getText();
							System.out.println(rightText);

							TextView tView = new TextView(this);

							tView.setTypeface(regular);
							tView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
							tView.setTextColor(0xff9c9b96);

							tView.setPadding((int)(20*currentDPUnit), (int)(5*currentDPUnit), (int)(20*currentDPUnit), 0);
							tView.setText(rightText);
							linearLayout2.addView(tView);

							linearLayout.addView(linearLayout2);
							mainLinearLayout.addView(linearLayout);

						}

					}

					else if (myTag.equals("seperator")) {

						// A separator is a self-closing rule image with 15 dp of padding above and
						// below; it consumes no text.
						TableRow tRow = new TableRow(this);

						tRow.setLayoutParams(new TableRow.LayoutParams(
								TableRow.LayoutParams.MATCH_PARENT,
								TableRow.LayoutParams.WRAP_CONTENT));

						ImageView image = new ImageView(this);
						image.setPadding(0, (int)(15*currentDPUnit), 0, (int)(15*currentDPUnit));
						
						image.setImageResource(R.drawable.hr_line);
						tRow.addView(image);

						mainLinearLayout.addView(tRow);

					}

					else if (myTag.equals("weblink")) {
						
						
						
						// An href is stored only with the row built for it below.
						String href = xpp.getAttributeValue(null, "href");
												
											

						eventType = xpp.next();
					
					

						// An href and its text are both required; without either, nothing is
						// stored and no row is drawn, which keeps weblinks and the view ids
						// aligned.
						if (eventType == XmlPullParser.TEXT && href != null) {
							weblinks.add(href);

							String webLinkText = xpp.getText();
							// Keeps only the first non-blank line, so indentation and line breaks
							// around the XML text do not show in the row.
							webLinkText = getFirstLine(webLinkText);


							LinearLayout linearLayout = new LinearLayout(this);
							
							// Width , height

							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);

							layoutParams.setMargins((int)(20*currentDPUnit), (int)(10*currentDPUnit), (int)(20*currentDPUnit), (int)(10*currentDPUnit));
							linearLayout.setLayoutParams(layoutParams);
							linearLayout.setBackgroundColor(0xfff0f0f0);
							
							// Weights of 0.12, 0.76 and 0.12 add up to the weight sum of 1, giving
							// a left icon, a wide centered label and a right arrow.
							linearLayout.setWeightSum(1);

						
							linearLayout.setMinimumHeight((int)(60*currentDPUnit));
							
							LinearLayout.LayoutParams one = new LinearLayout.LayoutParams(
									0, LinearLayout.LayoutParams.WRAP_CONTENT);
							one.weight = (float) 0.12;
							one.gravity = Gravity.CENTER;
							
							

							LinearLayout.LayoutParams two = new LinearLayout.LayoutParams(
									0, LinearLayout.LayoutParams.WRAP_CONTENT);
							two.weight = (float) 0.76;
							two.gravity = Gravity.CENTER;

							
							LinearLayout.LayoutParams three = new LinearLayout.LayoutParams(
									0, LinearLayout.LayoutParams.WRAP_CONTENT);
							three.weight = (float) 0.12;
							three.gravity = Gravity.CENTER;
							

							ImageView imageLeft = new ImageView(this);
							imageLeft.setPadding((int)(10*currentDPUnit), 0, 0, 0);
						

							// A "tel:" prefix picks the call icon; otherwise any href containing
							// "mailto" picks the email icon; all others get the link icon.
							if (href.startsWith("tel:")) {
								imageLeft.setImageResource(R.drawable.icon_call);
							}

							else if (href.contains("mailto")) {
								imageLeft.setImageResource(R.drawable.icon_email);
							}
							else {
								imageLeft.setImageResource(R.drawable.icon_link);
							}

							
							imageLeft.setLayoutParams(one);

							linearLayout.addView(imageLeft);

							TextView tView = new TextView(this);

							tView.setTypeface(regular);
							tView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									16);
							tView.setTextColor(0xff52514c);
							tView.setGravity(Gravity.CENTER);
							tView.setPadding((int)(10*currentDPUnit), 0, (int)(10*currentDPUnit), 0);

							tView.setText(webLinkText);
							tView.setLayoutParams(two);
							linearLayout.addView(tView);

							ImageView imageRight = new ImageView(this);
							
							// INVISIBLE rather than GONE keeps the 12% right column, so call and
							// email labels stay centered like the others.
							if(href.startsWith("tel:") || href.contains("mailto")){
								imageRight.setVisibility(View.INVISIBLE);
							}
							else
							{
								imageRight.setImageResource(R.drawable.icon_arrow_rigth);
							}
							
							
							imageRight.setLayoutParams(three);

							linearLayout.addView(imageRight);
							
							 // the view id minus 100000 is the index into weblinks
							 linearLayout.setId(100000+weblinkCount);
							 
							 // Incremented after setting the id, so the third link row gets id
							 // 100002 and maps to weblinks index 2.
							 weblinkCount++;
							 
							 
							   linearLayout.setOnClickListener(new WeblinkClickListener());
							   
							mainLinearLayout.addView(linearLayout);

						}

					}

					break;
				}
				// Get the next event
				eventType = xpp.next();

			}
		} catch (Exception ae1) {
			// Any parse or inflation error stops the loop; views already appended stay on screen,
			// and the rest of the document is skipped.
			ae1.printStackTrace();
		}

	
		
		
		// **************************** custom scroll view and title

		 scrollView = (CustomScrollView) findViewById(R.id.CustomScrollView1);
		 titleBar = (LinearLayout) findViewById(R.id.titlebar_ab_detail);
		TextView titleAb = (TextView) findViewById(R.id.titletext_ab_detail);
		
		
		 
		 // The title bar overlays the scroll content and starts hidden; the scroll listener
		 // decides when it appears.
		 titleAb.setPadding((int)(20*currentDPUnit), 0, (int)(20*currentDPUnit), 0);
		//Condensed Bold
		titleAb.setTypeface(boldCondensied);
		// The %S conversion uppercases pageTitle, and when no title tag was found it prints
		// "NULL".
		titleAb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		// title
		titleAb.setText(String.format("%S", pageTitle)); //For uppercase
	
		
		
		titleAb.setBackgroundResource(R.drawable.color_food_head_submenu);
		titleBar.setBackgroundResource(R.drawable.color_food);
		titleBar.bringToFront();
		titleBar.setVisibility(View.INVISIBLE);
		titleBar.setAnimation(slideInAnimation);

		// The animations are loaded here, before the scroll listener that plays them is attached.
		slideInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_from_top);
		slideOutAnimation = AnimationUtils.loadAnimation(this,
                R.anim.slide_out_to_top);
		
		scrollView.setScrollViewListener(new ScrollListener());

	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {

		// go back to specific activity

				Intent intent = null;
				// The target intent is built for every key press, though only Back uses it; a
				// class name that cannot be loaded leaves it null.
				try {
					// Without a className, intent stays null and Back only finishes.
					if (className != null)
						intent = new Intent(this, Class.forName(className));
				} catch (ClassNotFoundException e1) {
					
					e1.printStackTrace();
				}

		switch (keycode) {
		// Back relaunches the named activity unless it is the search screen, then always closes
		// this one.
		case KeyEvent.KEYCODE_BACK:
			
			// Backbutton handle at here and call the required activity
			
			if(intent != null && !className.equals("com.belletia.ava.SearchAllActivity"))
				startActivity(intent);

			
			finish();
			break;
		}
		// Falls through to the default handling for every key, including Back after finish().
		return super.onKeyDown(keycode, e);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// go back to specific activity

		Intent intent = null;
		try {
			if (className != null)
				intent = new Intent(this, Class.forName(className));
		} catch (ClassNotFoundException e1) {

			e1.printStackTrace();
		}

		boolean returnVal = true;
		
		switch (item.getItemId()) {

		case android.R.id.home:
			// An empty string replaces a null className so the equals check below cannot throw.
			returnToParent = true;
		
		
			// Without a className, intent is null and Up only finishes.
			if(className==null)
				className = "";
			// The search screen is excluded, so going Up from search results only finishes this
			// activity.
			if(intent != null && !className.equals("com.belletia.ava.SearchAllActivity"))
			
				startActivity(intent);
		

			
			finish();
			returnVal = true;
			break;

		default:
			// Any item other than Up uses the platform's default handling and result.
			returnVal = super.onOptionsItemSelected(item);
			break;
		}
		return returnVal;
	}

	

	@Override
	protected void onResume() {

		super.onResume();

		
	}

	class WeblinkClickListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			
			// The view id minus 100000 gives the index into weblinks, as each row added its href
			// when it was built.
			int weblinkNumber = view.getId() - 100000;
			
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(weblinks.get(weblinkNumber)));
			startActivity(intent);
			

			
		

		}
		
	}
	
	class ScrollListener implements CustomScrollView.ScrollViewListener {

		@Override
		public void onScrollPositionChanged(CustomScrollView scrollView, int x, int y,
				int oldx, int oldy) {
			
			Log.i("getY", Integer.toString(y));
			
			// The position is read from the activity's scroll view rather than from the y
			// argument, which is only logged.
			int screenPos = ContentShowFood.this.scrollView.getScrollY();
			
			
			
			
			// The threshold is 13% of the screen height, e.g. 1920 px gives 249.6, so the bar
			// shows from a scroll of 250 px.
			if(screenHeight*.13<screenPos){
				titleBar.setVisibility(View.VISIBLE);
				}
			else{
				// The slide-out plays only if the bar was shown, so scrolling within the top area
				// does not replay it.
				if(titleBarShown)
				titleBar.startAnimation(slideOutAnimation);
				
				titleBar.setVisibility(View.INVISIBLE);
				titleBarShown = false;
			}
				
			
			// Plays the slide-in once each time the threshold is crossed downward, then marks the
			// bar as shown until it is hidden again.
			if(!titleBarShown ) {
				if(screenHeight*.13<screenPos){
			
			titleBar.startAnimation(slideInAnimation);
			titleBarShown = true;
				}
			
			}	
				
			
					
			
		

		}

	}
	
}
