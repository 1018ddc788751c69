/*
 * Backs a ListView menu built only by appending rows. Each add method pushes a label and an icon
 * id onto two parallel lists, so a row has the same index in both. The header, icon and
 * small-header methods also record that index in a position set. getItemViewType reads those sets
 * to choose one of four row kinds, which decides the layout getView inflates, the text style,
 * whether the row is clickable and which colour table is used. setColorScheme has to come before
 * rows are first drawn, because colours are applied only when a row view is inflated.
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

public class SubmenuAdapter2 extends BaseAdapter {

    /**
     * Parallel to iconIds: index i of both lists describes row i.
     */
    private ArrayList<String> labels = new ArrayList<String>();
    /**
     * Header rows store null here; only item and icon rows hold a drawable id, which getView
     * unboxes.
     */
    private ArrayList<Integer> iconIds = new ArrayList<Integer>();
    /**
     * Row indices of full headers. Each add method records its index in at most one of the three
     * sets, so they never overlap. A row found in none of them is a plain item.
     */
    private TreeSet<Integer> headerPositions = new TreeSet<Integer>();
    private TreeSet<Integer> iconPositions = new TreeSet<Integer>();
    private TreeSet<Integer> smallHeaderPositions = new TreeSet<Integer>();
    private LayoutInflater inflater;
    Context context;
    /**
     * Replaced on every getView call. loadAnimation builds a new Animation each time, so each row
     * animates with its own instance and start offset.
     */
    Animation slideAnimation;
    boolean animationsDisabled = false;
    /**
     * Index into itemColors, activeColors and headerColors. It must be 0 to 6, matching the seven
     * entries in each table, or getView throws ArrayIndexOutOfBoundsException.
     */
    int colorScheme = 0;
    /**
     * The count getViewTypeCount reports; 4, one per TYPE_ constant, unless set.
     */
    int itemTypeCount = 4;

    /**
     * Only the inflater and context are captured; the lists start empty and colorScheme stays 0
     * until setColorScheme is called.
     */
    public SubmenuAdapter2(Context context ) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public String getLabel(int position) {
        return labels.get(position);
    }

    /**
     * Only affects rows bound after the call; animations already started keep running.
     */
    public void disableAnimations() {
        animationsDisabled = true;
    }

    /**
     * Row view types:
     * TYPE_ITEM - plain item
     * TYPE_SEPARATOR - header, no icon
     * TYPE_ICON - item with an accompanying icon
     * TYPE_SMALL_SEPARATOR - small header, no icon
     */
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_SEPARATOR = 1;
    private final static int TYPE_ICON = 2;
    private final static int TYPE_SMALL_SEPARATOR = 3;

    /**
     * The null icon entry keeps iconIds as long as labels. The new row's index is size minus one,
     * so after two rows a header lands at position 2.
     */
    public void addHeader(String aTitle) {
        labels.add(aTitle);
        iconIds.add(null);
        headerPositions.add(labels.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Records no position, so the row falls through to TYPE_ITEM. That type still shows iconId and
     * also gets the active background layer.
     */
    public void addItem(String aTitle, int iconId) {
        labels.add(aTitle);
        iconIds.add(iconId);
        notifyDataSetChanged();
    }

    public void setColorScheme(int aColor) {
        colorScheme = aColor;
    }

    public void setItemTypeCount(int count) {
        itemTypeCount = count;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void addSmallHeader(String aTitle) {
        labels.add(aTitle);
        iconIds.add(null);
        smallHeaderPositions.add(labels.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Same as addItem but marked TYPE_ICON, which inflates the same layout but leaves the active
     * background layer untouched.
     */
    public void addIconItem(String aTitle, int iconId) {
        labels.add(aTitle);
        iconIds.add(iconId);
        iconPositions.add(labels.size() - 1);
        notifyDataSetChanged();
    }

    public int getCount() {
        return labels.size();
    }

    public Object getItem(int position) {
        return getLabel(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Checks header, then icon, then small header. Since a position sits in at most one set, this
     * order never changes the answer.
     */
    public int getItemViewType(int position) {
        return headerPositions.contains(position) ? TYPE_SEPARATOR : ( iconPositions.contains(position) ? TYPE_ICON : (smallHeaderPositions.contains(position) ? TYPE_SMALL_SEPARATOR : TYPE_ITEM) );
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the four TYPE_ constants so ListView keeps a separate recycle pool per row
        // kind and convertView always has the layout its type expects.
        return itemTypeCount;
    }

    // Colours per scheme, indexed by colorScheme
    private Integer[] itemColors = {
            0xffe96254,
            0xff4eb7f1,
            0xff44b85d,
            0xffa98546,
            0xff9751b3,
            0xfffaa847,
            0xff3d637e,
    };

    /**
     * Colours for the backgroundActive layer of plain item rows, indexed like itemColors.
     */
    private Integer[] activeColors = {
            0xffba4e42,
            0xff2a7aaf,
            0xff31a659,
            0xff765434,
            0xff72368a,
            0xffc27d1d,
            0xff3d637e,
    };

    /**
     * Background colours shared by both header kinds, indexed like itemColors.
     */
    private Integer[] headerColors = {
            0xffec8075,
            0xff5babe1,
            0xff7fcc90,
            0xffa88666,
            0xffa368bc,
            0xfffaa847,
            0xff3d637e,
    };




    /**
     * Stored in the row view's tag so a recycled row reuses its looked-up views. icon stays null
     * for both header kinds, which makes getView skip the icon step for them.
     */
    public static class ViewHolder {
        public ImageView icon = null;
        public TextView title;
    }

    /**
     * Both header kinds return false, so they cannot be clicked or selected. The super call after
     * the switch is never reached, because getItemViewType only returns the four handled
     * constants.
     */
    @Override
    public boolean isEnabled(int position) {
        int rowType = getItemViewType(position);

        switch (rowType ) {
            case TYPE_ICON:
                return true;
            case TYPE_ITEM:
                return true;
            case TYPE_SEPARATOR:
                return false;
            case TYPE_SMALL_SEPARATOR:
                return false;
        }

        return super.isEnabled(position);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final int rowType = getItemViewType(position);

        // The offset is in milliseconds, so the row at position 5 starts 50 ms after the row at
        // position 0, giving a staggered slide-in.
        slideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
        slideAnimation.setStartOffset(position * 10);

        // Both typefaces are created from assets on every call, even when a recycled view is
        // reused and they go unused.
        Typeface bebasTypeface = Typeface.createFromAsset(context.getAssets(),
                "font/Roboto_BoldCondensed.ttf");
        Typeface economicTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto_Regular.ttf");
        // A new view is built only when ListView has no recycled view of this row type. The holder
        // is then stored in the tag for later reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            switch (rowType) {
                case TYPE_ITEM :
                    convertView = inflater.inflate(R.layout.listview_custom_submenu, parent, false);
                    viewHolder.title = (TextView) convertView.findViewById(R.id.textView_submenu);
                    viewHolder.title.setTypeface(economicTypeface);
                    viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    viewHolder.icon = (ImageView) convertView.findViewById(R.id.imageView_submenu);
                    // Colour, typeface and the active background are set only when a row is
                    // inflated; a recycled view keeps them, but its background height is set
                    // below for its new position.
                    convertView.setBackgroundColor(itemColors[colorScheme]);
                    // The last row gets a half-height active background
                    if (position >= iconIds.size() - 1) {
                        convertView.findViewById(R.id.backgroundActive).setVisibility(View.VISIBLE);
                        convertView.findViewById(R.id.backgroundActive).setBackgroundColor(activeColors[colorScheme]);
                        convertView.findViewById(R.id.backgroundActive).setScaleY(0.5003f);
                    }
                    else {
                        convertView.findViewById(R.id.backgroundActive).setVisibility(View.VISIBLE);
                        convertView.findViewById(R.id.backgroundActive).setBackgroundColor(activeColors[colorScheme]);
                    }

                    break;

                case TYPE_SEPARATOR :
                    convertView = inflater.inflate(R.layout.listview_custom_submenu_header, parent, false);
                    viewHolder.title = (TextView) convertView.findViewById(R.id.textView_header_submenu);
                    viewHolder.title.setTypeface(bebasTypeface);
                    viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    viewHolder.title.setText(labels.get(position));
                    convertView.setBackgroundColor(headerColors[colorScheme]);
                    break;

                case TYPE_ICON :
                    convertView = inflater.inflate(R.layout.listview_custom_submenu, parent, false);
                    viewHolder.title = (TextView) convertView.findViewById(R.id.textView_submenu);
                    viewHolder.title.setTypeface(economicTypeface);
                    viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    viewHolder.title.setText(labels.get(position));
                    viewHolder.icon  = (ImageView) convertView.findViewById(R.id.imageView_submenu);
                    convertView.setBackgroundColor(itemColors[colorScheme]);
                    break;

                case TYPE_SMALL_SEPARATOR :
                    convertView = inflater.inflate(R.layout.listview_custom_small_submenu_header, parent, false);
                    viewHolder.title = (TextView) convertView.findViewById(R.id.textView_header_small_submenu);
                    viewHolder.title.setTypeface(economicTypeface);
                    viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    viewHolder.title.setText(labels.get(position));
                    convertView.setBackgroundColor(headerColors[colorScheme]);
                    break;


            }
            convertView.setTag(viewHolder);
        }
        else {
            // ListView recycles per view type, so this view was inflated for the same row kind and
            // the holder's fields fit its layout.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind, new or recycled, because a recycled view would otherwise still show
        // its earlier label.
        viewHolder.title.setText(labels.get(position));
        if (rowType == TYPE_ITEM) {
            // Recomputed on every bind, so a recycled view that was the last row returns to full
            // height at an earlier position. With 6 rows, only position 5 gets the 0.5003 scale.
            convertView.findViewById(R.id.backgroundActive).setScaleY(position >= iconIds.size() - 1 ? 0.5003f : 1);
        }

        // Header rows have no icon view, so their null iconIds entry is never unboxed here.
        if (viewHolder.icon != null) {
            viewHolder.icon.setImageResource(iconIds.get(position));
        }

        // The animation restarts on every bind, including when a recycled row scrolls back into
        // view.
        if (!animationsDisabled) convertView.startAnimation(slideAnimation);

        return convertView;
    }

}
