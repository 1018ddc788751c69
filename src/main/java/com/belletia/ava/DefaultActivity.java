/*
 * Sets up a toolbar and a MaterialSearchView and links them when the options menu is built. The
 * query listener's onQueryTextSubmit shows the submitted query in a Snackbar on the container and
 * returns false. Back presses first check searchView.isSearchOpen(); if it returns true,
 * searchView.closeSearch() runs and the press stops there. A result with request code 9999 and RESULT_OK puts the first
 * recognised phrase into the search view's query with false as the second argument.
 */
package com.belletia.ava;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

public class DefaultActivity extends AppCompatActivity {

    private MaterialSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // searchView must be set here, because onCreateOptionsMenu later calls it and would fail
        // on null.
        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Shows the query text on the container view.
                Snackbar.make(findViewById(R.id.container), "Query: " + query, 0).show();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // The menu's search item is handed to the search view; this needs the inflated menu from
        // the line above.
        searchView.setMenuItem(item);

        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when c() returns false.
        if (searchView.isSearchOpen())
            searchView.closeSearch();
        else
            super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // A null or empty list, or an empty first match, leaves the query unchanged.
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchView.setQuery(searchWrd, false);
                }
            }

            // Returning here keeps this request code away from the superclass handler.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
