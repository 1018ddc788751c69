/*
 * Shows a flat list of category items in a RecyclerView, with a category heading above the first
 * item of each run of the same category. Every row uses one layout whose header section is shown
 * or hidden at bind time. Each row's click starts the item's target activity, passing the item's
 * key and a fixed caller class name as extras, with a slide animation on the activity. Header
 * detection compares each item with the one before it, so items must arrive grouped by category.
 */
package com.belletia.ava;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.SearchItemViewHolder> {

    /**
     * This list is kept by reference, and the adapter reads it at bind time.
     */
    ArrayList<CategoryItem> items;
    Context context;
    /**
     * This activity is used only for the slide transition after a row starts its target.
     */
    Activity activity;

    public SearchResultsAdapter(ArrayList<CategoryItem> items, Context context, Activity activity) {

        this.items = items;
        this.context = context;
        this.activity = activity;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SearchItemViewHolder extends RecyclerView.ViewHolder {

        public TextView itemText;
        public TextView headerText;
        public ImageView itemImage;
        public RelativeLayout container;
        public RelativeLayout headerLayout;

        /**
         * Looks up both the header views and the item views, because every row inflates the same
         * layout that contains both.
         */
        private SearchItemViewHolder(View itemView) {
            super(itemView);

            itemText = (TextView)itemView.findViewById(R.id.search_header_item_textview);
            headerText = (TextView)itemView.findViewById(R.id.header_item_textview);
            itemImage = (ImageView)itemView.findViewById(R.id.search_item_imageview);
            container = (RelativeLayout)itemView.findViewById(R.id.search_container);
            headerLayout = (RelativeLayout)itemView.findViewById(R.id.header_layout);

        }

    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 gets type 0 and every other position gets type 1. createHolder inflates the
        // same layout for both types.
        switch (position) {

            case 0:
                return 0;
            default:
                return 1;

        }

    }

    @Override
    public SearchItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return createHolder(viewGroup, i);

    }

    @Override
    public void onBindViewHolder(SearchItemViewHolder searchItemViewHolder, final int i) {

        populateHolder(searchItemViewHolder, i);

    }

    /**
     * For categories [A, A, B], positions 0 and 2 show headers "A" and "B" in upper case, and
     * position 1 hides its header.
     */
    public void populateHolder(SearchItemViewHolder holder, final int position) {

        // Show the category header only for the first item of each category
        if (position == 0) {

            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerText.setText(items.get(position).getCategory().toUpperCase());

        } else if (!items.get(position).getCategory().equals(items.get(position-1).getCategory())) {

            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerText.setText(items.get(position).getCategory().toUpperCase());

        } else {

            // The header must be hidden explicitly, because a recycled holder may still have it
            // visible from an earlier binding.
            holder.headerLayout.setVisibility(View.GONE);

        }

        holder.itemText.setText(items.get(position).getTitle());
        holder.itemImage.setImageResource(items.get(position).getIconRes());

        // The intent is built at bind time and captured by the listener below. A click therefore
        // opens the target of the item that was bound to the row.
        final Intent intent = new Intent(context, items.get(position).getTargetClass());

        intent.putExtra("itemListName", items.get(position).getKey());
        intent.putExtra("className", "com.belletia.ava.SearchAllActivity");

        // A fresh listener replaces the old one on every bind, so recycled rows never keep a stale
        // intent.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

    }

    /**
     * Only types 0 and 1 produce a holder, and any other value returns null. getItemViewType never
     * yields another value.
     */
    public SearchItemViewHolder createHolder(ViewGroup viewGroup, int viewType) {

        SearchItemViewHolder holder = null;

        switch (viewType) {

            case 0:

                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_listview_item, viewGroup, false);
                holder = new SearchItemViewHolder(v1);

                break;

            case 1:

                View v2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_listview_item, viewGroup, false);
                holder = new SearchItemViewHolder(v2);

                break;

        }

        return holder;

    }

}
