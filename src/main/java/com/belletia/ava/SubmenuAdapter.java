/*
 * Feeds a ListView with rows built from one list of strings, where separate position sets mark
 * which rows are headers, highlighted items or subitems. Each add method appends text and, for
 * headers and highlights, records the new index, then tells the list to redraw. getItemViewType
 * picks a row type from those sets, and getView inflates and styles a layout per type, reusing a
 * recycled view's ViewHolder through its tag. Colour index, icon display and the entry animation
 * are flags that getView reads, so setColorIndex and showIcons should be called before rows are
 * first drawn.
 */
package com.belletia.ava;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * A BaseAdapter containing a list of items and headers.
 */
public class SubmenuAdapter extends BaseAdapter {

	/**
	 * Row texts in display order; a row's index here is its ListView position and the key used in
	 * the position sets below.
	 */
	private ArrayList<String> items = new ArrayList<String>();
	/**
	 * Indexes of rows shown as non-clickable section headers (type 1), filled by addHeader.
	 */
	private TreeSet<Integer> headerPositions = new TreeSet<Integer>();
	/**
	 * Indexes of highlighted rows (type 2), filled by addHighlightItem.
	 */
	private TreeSet<Integer> highlightPositions = new TreeSet<Integer>();
	/**
	 * Indexes rendered as subitem rows (type 3), which isEnabled reports as not clickable.
	 */
	private TreeSet<Integer> subitemPositions = new TreeSet<Integer>();
	private LayoutInflater inflater;

	Context context;
	/**
	 * Rebuilt on every getView call, so each row gets its own animation with its own start offset.
	 */
	Animation itemAnimation;
	boolean animationDisabled = false; // animation is disabled (after entry animation execution)
	/**
	 * When true, rows 0 and 1 get fixed icons; when false, the icon is hidden and the title
	 * indented.
	 */
	boolean iconsShown = false;
	/**
	 * The count getViewTypeCount reports; 4, one per type getItemViewType returns, unless set.
	 */
	int itemTypeCount = 4;
	/**
	 * Index into backgroundColors and activeColors, so it must be 0 to 6; it is applied only when
	 * a row view is first inflated.
	 */
	int colorIndex = 0;

	// Color scheme for list items and background.
	// Index of elements corresponds to colorIndex. index: 0, 1, 2, 3, 4, 5, 6
	private Integer[] backgroundColors = { 0xffe96254, 0xff4eb7f1, 0xff65d76b, 0xffa98546, 0xff9751b3, 0xfffaa847, 0xffffffff };
	/**
	 * Colour drawn on a normal row's active background, paired with backgroundColors by the same
	 * index.
	 */
	private Integer[] activeColors = { 0xffba4e42, 0xff2a7aaf, 0xff31a659, 0xff765434, 0xff72368a, 0xffc27d1d, 0xff9c9b96 };

	public SubmenuAdapter(Context context) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;

	}

	public String getItemText(int position) {
		return items.get(position);
	}

	/**
	 * Stops getView from starting the slide-in animation; rows bound afterwards, for example on
	 * scroll, appear without it.
	 */
	public void disableEntryAnimation() {
		animationDisabled = true;
	}

	/**
	 * Appends a normal row (type 0), since its index is added to none of the position sets.
	 */
	public void addItem(final String item) {
		items.add(item);
		notifyDataSetChanged();
	}

	public void showIcons() {
		iconsShown = true;
	}

	public void setColorIndex(int someIndex) {
		colorIndex = someIndex;
	}

	public void setItemTypeCount(int count) {
		itemTypeCount = count;
	}

	/**
	 * Asks the list to rebind its rows without changing the data.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	public void addHeader(final String item) {
		items.add(item);
		// The new row's index is size minus one after the append, so the third row added is
		// recorded as 2.
		headerPositions.add(items.size() - 1);
		notifyDataSetChanged();
	}

	public void addHighlightItem(final String item) {
		items.add(item);
		highlightPositions.add(items.size() - 1);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they are not stable across inserts.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover the types getItemViewType can return (0 to 3) so the ListView recycles views
		// per type.
		return itemTypeCount;
	}

	@Override
	public int getItemViewType(int position) {
		// Header membership is checked first, so an index in several sets takes the first matching
		// type; an index in no set is a normal row (0).
		return headerPositions.contains(position) ? 1
				: highlightPositions.contains(position) ? 2
				: subitemPositions.contains(position) ? 3
				: 0;
	}

	@Override
	public boolean isEnabled(int position) {
		// Headers (1) and subitems (3) cannot be clicked or selected; normal (0) and highlighted
		// (2) rows can.
		switch (getItemViewType(position)) {
			case 0:
				return true;
			case 1:
				return false;
			case 2:
				return true;
			case 3:
				return false;
			default:
				return super.isEnabled(position);
		}
	}

	@Override
	public View getView(int position, View someView, ViewGroup group) {
		ViewHolder holder = null;
		int type = getItemViewType(position);

		// The start offset is in milliseconds and grows with position, so row 3 begins after 30 ms
		// and rows slide in one after another.
		itemAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
		itemAnimation.setStartOffset(position * 10);
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/Roboto_BoldCondensed.ttf");
		Typeface tfRegular = Typeface.createFromAsset(context.getAssets(), "font/Roboto_Regular.ttf");

		// Styling happens only when a view is inflated; a recycled view keeps its type's styling
		// and gets new text and, for a normal row, the active background's height.
		if (someView == null) {
			holder = new ViewHolder();
			switch (type) {
				case 0:
					// Normal row: same layout and text style as a highlighted row, plus the active
					// background strip behind it.
					someView = inflater.inflate(R.layout.listview_custom_item_more, group, false);
					holder.title = (TextView) someView.findViewById(R.id.textView_item_more);
					holder.title.setTypeface(tfRegular);
					holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					holder.title.setTextColor(0xFF52514C);
					holder.itemImage = (ImageView) someView.findViewById(R.id.imageView_item_more);
					holder.iconImage = (ImageView) someView.findViewById(R.id.imageView_icon_more);
					someView.setBackgroundColor(backgroundColors[colorIndex]);

					// The last row gets its active background scaled to about half height; with 3
					// rows, only position 2 does.
					if (position >= items.size() - 1) {
						someView.findViewById(R.id.backgroundActive_item_more).setVisibility(View.VISIBLE);
						someView.findViewById(R.id.backgroundActive_item_more).setBackgroundColor(activeColors[colorIndex]);
						someView.findViewById(R.id.backgroundActive_item_more).setScaleY((float) .5003);
					} else {
						someView.findViewById(R.id.backgroundActive_item_more).setVisibility(View.VISIBLE);
						someView.findViewById(R.id.backgroundActive_item_more).setBackgroundColor(activeColors[colorIndex]);
					}

					break;
				case 1:
					someView = inflater.inflate(R.layout.listview_custom_header_more, group, false);
					holder.title = (TextView) someView.findViewById(R.id.textView_header_more);
					holder.title.setTypeface(tf);
					// With no unit given, setTextSize uses scaled pixels.
					holder.title.setTextSize(10);
					break;
				case 2:
					someView = inflater.inflate(R.layout.listview_custom_item_more, group, false);
					holder.title = (TextView) someView.findViewById(R.id.textView_item_more);
					holder.title.setTypeface(tfRegular);
					holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					holder.title.setTextColor(0xFF52514C);
					holder.itemImage = (ImageView) someView.findViewById(R.id.imageView_item_more);
					holder.iconImage = (ImageView) someView.findViewById(R.id.imageView_icon_more);
					someView.setBackgroundColor(backgroundColors[colorIndex]);
					break;
				case 3:
					someView = inflater.inflate(R.layout.listview_cusotm_subitem_more, group, false);
					holder.title = (TextView) someView.findViewById(R.id.textView_subitem_more);
					holder.title.setTypeface(tfRegular);
					holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
					break;
			}
			// Storing the holder in the tag lets the else branch reuse the looked-up views when
			// the ListView recycles this view.
			someView.setTag(holder);
		} else {
			holder = (ViewHolder) someView.getTag();
		}

		// Text is rebound on every call, since a recycled view still shows the text of the row it
		// was made for.
		holder.title.setText(items.get(position));
		if (type == 0) {
			// A recycled normal row may come from another position, so the half-height rule for
			// the last row is applied again here.
			someView.findViewById(R.id.backgroundActive_item_more).setScaleY(position >= items.size() - 1 ? (float) .5003 : 1);
		}

		// Only normal and highlighted rows set an iconImage; header and subitem holders leave it
		// null and skip this block.
		if (iconsShown && holder.iconImage != null) {
			// Icons are tied to positions 0 and 1 only; later rows keep whatever image the layout
			// or an earlier binding left.
			if (position == 0) {
				holder.iconImage.setImageResource(R.drawable.icon_update_mfa);

			} else if (position == 1) {
				holder.iconImage.setImageResource(R.drawable.icon_update_news);
			}

		} else if (!iconsShown && holder.iconImage != null) {
			holder.iconImage.setVisibility(View.GONE);
			// Padding is in pixels and replaces any padding the layout set on the title.
			holder.title.setPadding(20, 0, 0, 0);
		}

		if (!animationDisabled)
			someView.startAnimation(itemAnimation);

		return someView;
	}

	/**
	 * Caches a row's views so a recycled view needs no findViewById lookups; image fields stay
	 * null for row types that lack them.
	 */
	public static class ViewHolder {
		public TextView title;
		public ImageView itemImage = null;
		public ImageView iconImage = null;
	}

}
