/*
 * Builds a pet food detail screen by reading an XML resource named in the launching intent and
 * turning each recognized start tag into a styled view appended to one vertical layout. While
 * building, onCreate stores each weblink href in urls and gives that row the id 100000 plus its
 * index, so LinkClickListener can map a tap back to its href and open it with ACTION_VIEW.
 * ScrollListener shows a floating bar holding the first title once the scroll passes 13% of the
 * screen height, using titleVisible so the slide animations play only when the state changes. The
 * back key and the home button both close with a slide transition and, unless the caller was the
 * search activity, start MainMenu first.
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;

public class ContentShowPetFood extends Activity {
	String className;
	String title = null;
	Animation showAnimation, hideAnimation;
	LinearLayout titleBar;
	CustomScrollView scrollView;
	/**
	 * Holds weblink hrefs in the order their rows were built; index i belongs to the row with id
	 * 100000 + i.
	 */
	ArrayList<String> urls = new ArrayList<String>();
	/**
	 * Chooses which transition pair finish applies; starts true.
	 */
	boolean slideFromLeft = true;
	/**
	 * Records whether the show animation has run, so scrolling within one zone does not replay it.
	 */
	boolean titleVisible = false;
	/**
	 * Index the next weblink row will take in urls; it grows only when a row is actually added.
	 */
	int itemCounter = 0;
	/**
	 * Set in onCreate from the display metrics and read by ScrollListener for its threshold.
	 */
	int screenHeight;

	/**
	 * Reads a static int field by name through reflection; the object passed to getInt is ignored
	 * for static fields. For example, "animals_birds" looks up that field in
	 * ResourceIds.StringIds. A missing or inaccessible field prints the stack trace and returns
	 * -1.
	 */
	public static int getResourceId(String pVariableName, Class<?> pClass) {
		try {
			Field field = pClass.getDeclaredField(pVariableName);
			return field.getInt(field);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Returns the text before the first dot, so "dog_food.png" gives "dog_food", the drawable
	 * field name. Empty input or input of only dots makes nextToken throw NoSuchElementException.
	 */
	public String firstSegment(String string) {
		StringTokenizer tokenizer = new StringTokenizer(string, ".");
		return tokenizer.nextToken();
	}

	/**
	 * Skips leading tabs and newlines, then keeps only the text before the next tab or newline.
	 * This gives a single-line label when the XML text is indented or spans several lines.
	 */
	public String firstLine(String string) {
		StringTokenizer tokenizer = new StringTokenizer(string, "\t\n");
		// Spaces are not delimiters, so leading spaces stay. Text made only of tabs and newlines
		// makes nextToken throw, and the catch in onCreate then stops parsing.
		return tokenizer.nextToken();
	}

	@Override
	public void finish() {
		if (slideFromLeft) {
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
		} else {
			overridePendingTransition(R.anim.slide_in_bottom,
					R.anim.slide_out_top);
		}
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// set theme color
		this.setTheme(R.style.PetFoodActionBarTheme);
		setContentView(R.layout.detail_food);

		// display action bar
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.icon_petfood);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		// Used only to pad super-subtitle icons by a share of the width.
		int screenWidth = displayMetrics.widthPixels;
		SpannableString s = new SpannableString("  PET FOOD");
				// The span covers the whole string, so the custom typeface applies to every
				// character of the title.
				s.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(s);

		// Font
		Typeface txtfacebold = Typeface.createFromAsset(getAssets(),
				"font/Roboto_Bold.ttf");
		Typeface txtface = Typeface.createFromAsset(getAssets(),
				"font/Roboto_Regular.ttf");
		Typeface txtfacelight = Typeface.createFromAsset(getAssets(),
				"font/Roboto_Light.ttf");
		Typeface txtfacecondensed =  Typeface.createFromAsset(getAssets(),
				"font/Roboto_BoldCondensed.ttf");
		
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.mainbody_detail);

		// get the xml resource of the item list
		className = getIntent().getStringExtra("className");
		String txtFile = getIntent().getStringExtra("itemListName");
		if (txtFile == null) {
			txtFile = "animals_birds";

		}
		// With no matching field this returns -1. getXml then fails outside the try below, so
		// onCreate does not complete.
		int resId = getResourceId(txtFile, ResourceIds.StringIds.class);
		XmlPullParser xrp = getResources().getXml(resId);
		// Each dp value below is multiplied by this density and truncated. For example, 10 dp at
		// density 1.5 gives 15 px.
		float scale = this.getResources().getDisplayMetrics().density;
		try {
			int event = xrp.getEventType();
			// Branches that call next() consume the tag's TEXT event, and the next() at the loop's
			// end moves past it. If a tag has no text, the event next() returns is consumed and no
			// view is built.
			while (event != XmlPullParser.END_DOCUMENT) {
				// getName is null for non-tag events; it is only dereferenced inside the START_TAG
				// case.
				String name = xrp.getName();
				switch (event) {

				case XmlPullParser.START_TAG:
					if (name.equals("title")) {
						if (xrp.next() == XmlPullParser.TEXT) {
							// get text from xml file
							String txt = xrp.getText();
							// Only the first title's text is kept; it labels the floating bar.
							if (title == null)
								title = txt;
							TableRow tr = new TableRow(this);
							tr.setLayoutParams(new TableRow.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT));
							TextView ttl = new TextView(this);
							ttl.setTypeface(txtfacelight);
							ttl.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
							ttl.setTextColor(0xFFA98546);
							ttl.setGravity(Gravity.CENTER);
							ttl.setPadding((int) (10 * scale),
									(int) (30 * scale), (int) (10 * scale),
									(int) (10 * scale));
							ttl.setText(txt);
							tr.addView(ttl);
							linearLayout.addView(tr);
						}
					} else if (name.equals("contents")) {
					} else if (name.equals("image")) {
						if (xrp.next() == XmlPullParser.TEXT) {
							String txt = xrp.getText();
							txt = firstSegment(txt);
							LinearLayout l1 = new LinearLayout(this);
							LayoutParams ll1 = new LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT, 1.0f);
							ll1.gravity = Gravity.CENTER;
							ll1.setMargins(0, (int) (10 * scale), 0,
									(int) (10 * scale));
							l1.setLayoutParams(ll1);

							ImageView iv1 = new ImageView(this);
							// A name with no drawable field yields -1 here.
							int id = getResourceId(txt, ResourceIds.DrawableIds.class);
							iv1.setImageResource(id);
							l1.addView(iv1);
							linearLayout.addView(l1);
						}
					} else if (name.equals("subtitle")) {
						if (xrp.next() == XmlPullParser.TEXT) {
							String txt = xrp.getText();
							TableRow tr = new TableRow(this);
							tr.setLayoutParams(new TableRow.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT));
							TextView sttl = new TextView(this);
							sttl.setTypeface(txtfacebold);
							sttl.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
							sttl.setTextColor(0xFF946941);
							sttl.setGravity(Gravity.CENTER);
							sttl.setPadding((int) (25 * scale), 0,
									(int) (25 * scale), 0);
							sttl.setText(txt);
							tr.addView(sttl);
							linearLayout.addView(tr);
						}

					} else if (name.equals("body")) {
						if (xrp.next() == XmlPullParser.TEXT) {
							String txt = xrp.getText();
							TableRow tr = new TableRow(this);
							tr.setLayoutParams(new TableRow.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT));
							TextView body = new TextView(this);
							body.setTypeface(txtface);
							body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
							body.setTextColor(0xFF52514C);
							body.setGravity(Gravity.CENTER);
							body.setPadding((int) (20 * scale),
									(int) (10 * scale), (int) (20 * scale),
									(int) (10 * scale));
							body.setText(txt);
							tr.addView(body);
							linearLayout.addView(tr);
						}

					} else if (name.equals("secondary-subtitle")) {
						// The icon attribute is read, but no view is built from it.
						String ikon = xrp.getAttributeValue(null, "icon");
						if (ikon != null) {
						}

						if (xrp.next() == XmlPullParser.TEXT) {
							String txt = xrp.getText();
							TableRow tr = new TableRow(this);

							tr.setLayoutParams(new TableRow.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT));
							TextView body = new TextView(this);
							body.setTypeface(txtface);
							body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
							body.setTextColor(0xFF52514C);
							body.setGravity(Gravity.CENTER);
							body.setPadding((int) (20 * scale),
									(int) (10 * scale), (int) (20 * scale),
									(int) (0 * scale));
							body.setText(txt);
							tr.addView(body);
							linearLayout.addView(tr);
						}

					} else if (name.equals("super-subtitle")) {
						String ikon = xrp.getAttributeValue(null, "icon");
						// The row splits into two 0.5-weight columns, and the icon column exists
						// only when an icon attribute is present. The row is added only if text
						// follows, so a tag without text shows nothing, not even its icon.
						LinearLayout layout = new LinearLayout(this);
						LayoutParams layoutParam = new LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);

						layoutParam.setMargins(0, (int) (10 * scale), 0, 0);
						layout.setLayoutParams(layoutParam);
						layout.setWeightSum(1);
						LayoutParams paramLeft = new LayoutParams(
								0,
								LayoutParams.WRAP_CONTENT);
						paramLeft.weight = (float) 0.5;
						LayoutParams paramRight = new LayoutParams(
								0,
								LayoutParams.WRAP_CONTENT);
						paramRight.weight = (float) 0.5;
						if (ikon != null) {
							ImageView iv = new ImageView(this);
							// Pushes the icon toward the middle of its column: 30% of a 1080 px
							// width is 324 px.
							iv.setPadding((int) (screenWidth * 0.3), 0, 0, 0);
							iv.setImageResource(getResourceId(
									firstSegment(ikon), ResourceIds.DrawableIds.class));
							iv.setLayoutParams(paramLeft);
							layout.addView(iv);
						}

						if (xrp.next() == XmlPullParser.TEXT) {
							String txt = xrp.getText();
							TextView body = new TextView(this);

							body.setTypeface(txtface);
							body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
							body.setTextColor(0xFF9C9B96);
							body.setPadding((int) (8 * scale),
									(int) (5 * scale), 0, 0);
							body.setText(txt);
							body.setLayoutParams(paramRight);
							layout.addView(body);
							linearLayout.addView(layout);
						}
					} else if (name.equals("seperator")) {
						// Draws a horizontal rule with 15 dp of space above and below; it reads no
						// text.
						TableRow tr = new TableRow(this);
						tr.setLayoutParams(new TableRow.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT));

						ImageView iv = new ImageView(this);
						iv.setPadding(0, (int) (15 * scale), 0,
								(int) (15 * scale));
						iv.setImageResource(R.drawable.hr_line);
						tr.addView(iv);
						linearLayout.addView(tr);
					}

					else if (name.equals("weblink")) {
						String str = xrp.getAttributeValue(null, "href");

						// A weblink without href is skipped before urls and itemCounter change,
						// which keeps row ids and urls aligned.
						if (xrp.next() == XmlPullParser.TEXT && str != null) {
							// The href is added as its row is built, so urls and the row ids
							// stay in the same order.
							urls.add(str);
							String txt = xrp.getText();
							txt = firstLine(txt);
							LinearLayout layout = new LinearLayout(this);
							LayoutParams layoutParam = new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT);

							layoutParam.setMargins((int) (20 * scale),
									(int) (10 * scale), (int) (20 * scale),
									(int) (10 * scale));
							layout.setLayoutParams(layoutParam);
							layout.setBackgroundColor(0xFFF0F0F0);
							// The weights 0.12 + 0.76 + 0.12 add up to this sum of 1, and each
							// child width is 0, so space is divided only by weight.
							layout.setWeightSum(1);
							layout.setMinimumHeight((int) (60 * scale));

							LayoutParams paramLeft = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
							paramLeft.weight = (float) 0.12;
							paramLeft.gravity = Gravity.CENTER;

							LayoutParams paramCenter = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
							paramCenter.weight = (float) 0.76;
							paramCenter.gravity = Gravity.CENTER;
							
							LayoutParams paramRight = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
							paramRight.weight = (float) 0.12;
							paramRight.gravity = Gravity.CENTER;
							
							ImageView iv = new ImageView(this);
							iv.setPadding((int) (10 * scale), 0, 0, 0);
							// A "tel:" href shows the call icon, and any href containing "mailto"
							// shows the email icon.
							if(str.startsWith("tel:")){
								iv.setImageResource(R.drawable.icon_call);
							}else if(str.contains("mailto")){
								iv.setImageResource(R.drawable.icon_email);
							}else{
								iv.setImageResource(R.drawable.icon_link);
							}
							iv.setLayoutParams(paramLeft);
							layout.addView(iv);
							
							TextView body = new TextView(this);
							body.setTypeface(txtface);
							body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
							body.setTextColor(0xFF52514C);
							body.setGravity(Gravity.CENTER);
							body.setPadding((int) (10 * scale), (int) (0 * scale),
									(int) (10 * scale), (int) (0 * scale));
							body.setText(txt);
							body.setLayoutParams(paramCenter);
							layout.addView(body);
							
							ImageView iv_right = new ImageView(this);
							// INVISIBLE still reserves the arrow's space, so call and mail labels
							// stay in the same center column as other links.
							if (str.startsWith("tel:") || str.contains("mailto")) {
								iv_right.setVisibility(View.INVISIBLE);
							} else {
								iv_right.setImageResource(R.drawable.icon_arrow_rigth);
							}
							iv_right.setLayoutParams(paramRight);
							layout.addView(iv_right);
							

							// the view id minus 100000 is the index into urls
							layout.setId(100000 + itemCounter);
							itemCounter++;
							layout.setOnClickListener(new LinkClickListener());
							linearLayout.addView(layout);
						}
					}

					break;

				}

				event = xrp.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// set up the floating title bar
		scrollView = (CustomScrollView) this
				.findViewById(R.id.CustomScrollView1);
		titleBar = (LinearLayout) this.findViewById(R.id.titlebar_ab_detail);
		TextView ttl = (TextView) this.findViewById(R.id.titletext_ab_detail);
		ttl.setPadding((int) (20 * scale), 0, (int) (20 * scale), 0);
		ttl.setTypeface(txtfacecondensed);
		ttl.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		// %S uppercases the text; a null title is printed as "NULL".
		ttl.setText(String.format("%S", title));
        ttl.setBackgroundResource(R.drawable.color_food_head_submenu);
		titleBar.setBackgroundResource(R.drawable.color_petfood);
		titleBar.bringToFront();
		// Hidden until the scroll passes the threshold in ScrollListener.
		titleBar.setVisibility(View.INVISIBLE);
		titleBar.setAnimation(showAnimation);
		showAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_from_top);
		hideAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_out_to_top);
		// Attached last, after the bar, its views and both animations exist.
		scrollView.setScrollViewListener(new ScrollListener());

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent intent = new Intent(this, MainMenu.class);
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (className == null) {
				className = "";
			}
			// Opening MainMenu here is skipped only when className exactly matches the search
			// activity's class name. A null className counts as non-matching.
			if (!className.equals("com.belletia.ava.SearchAllActivity")) {
				this.startActivity(intent);
			}
			finish();

			break;

		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent(this, MainMenu.class);
		switch (item.getItemId()) {
		case android.R.id.home:
			// Forces the left/right slide pair for the finish call below.
			slideFromLeft = true;
			if (className == null) {
				className = "";
			}
			if (!className.equals("com.belletia.ava.SearchAllActivity")) {
				this.startActivity(intent);
			}
			finish();

			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Reads the offset from the view instead of the y argument. The threshold is 13% of the screen
	 * height, so at 1920 px the bar appears once the scroll exceeds 249.6, that is, from 250.
	 */
	class ScrollListener implements CustomScrollView.ScrollViewListener {
		@Override
		public void onScrollPositionChanged(CustomScrollView scrollView, int x, int y,
				int oldx, int oldy) {
			Log.i("getY", Integer.toString(y));
			int currentY = ContentShowPetFood.this.scrollView.getScrollY();
			double screenLimit = screenHeight * 0.13;
			if (screenLimit < currentY) {
				titleBar.setVisibility(View.VISIBLE);
			} else {
				// The hide animation plays only when the bar was shown, and then the flag is
				// reset.
				if (titleVisible)
					titleBar.startAnimation(hideAnimation);
				titleBar.setVisibility(View.INVISIBLE);
				titleVisible = false;
			}
			// Plays the show animation once on crossing the threshold; later calls above it only
			// keep the bar visible.
			if (titleVisible == false && screenLimit < currentY) {
				titleBar.startAnimation(showAnimation);
				titleVisible = true;
			}

		}
	}

	/**
	 * One instance is created per weblink row; it resolves the href from the row id alone.
	 */
	class LinkClickListener implements LinearLayout.OnClickListener {
		@Override
		public void onClick(View v) {
			// Removing the 100000 offset gives the urls index. An id outside the range would make
			// urls.get throw.
			int i = v.getId() - 100000;

			// ACTION_VIEW opens "tel:" hrefs in a dialer, mail hrefs in a mail app and other links
			// in a browser, depending on what the device can handle.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(i)));
			startActivity(intent);
		}
	}

}
