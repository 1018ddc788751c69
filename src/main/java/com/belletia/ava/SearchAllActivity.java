/*
 * Searches across all categories: each change to the SearchView text queries CategoryIndex with
 * the "all" key and puts a new SearchResultsAdapter into the RecyclerView. An empty query shows an
 * empty list.
 */
package com.belletia.ava;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.SearchView;

import java.util.ArrayList;

public class SearchAllActivity extends Activity implements SearchView.OnQueryTextListener {

	private CategoryIndex searchHelper;
	private Context context;
	private Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so that the inflated layout uses it.
		setTheme(R.style.AnimalsActionBarTheme); 
		setContentView(R.layout.activity_search_all);
		context = this;
		activity = this;
		searchHelper = new CategoryIndex();

		final SearchView searchView = (SearchView)findViewById(R.id.searchView);
		searchView.setOnQueryTextListener(this);
	}


	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false lets SearchView carry out its default submit handling.
		return false;
	}


	@Override
	public boolean onQueryTextChange(String newText) {
		ArrayList searchResults;
		// An empty query skips the index lookup and clears the list.
		if (!newText.equals("")) {
			searchResults = searchHelper.searchCategories(newText, activity, "all");
		} else {
			searchResults = new ArrayList();
		}
		RecyclerView recyclerView = (RecyclerView)findViewById(R.id.listView);
		RecyclerView.LayoutManager layoutManger = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManger);
		recyclerView.setHasFixedSize(true);
		RecyclerView.Adapter adapter = new SearchResultsAdapter(searchResults, context, activity);
		recyclerView.setAdapter(adapter);
		return false;
	}

}
