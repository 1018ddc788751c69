/*
 * Activity for the animals-as-pets submenu, which uses the platform ActionBar with an up arrow and
 * a custom-font title. Any row tap opens ContentShowAnimals with the forward slide. Up navigation
 * returns to AnimalsMenu with the backward slide. The list uses the same submenu layout,
 * background and adapter scheme as AnimalsMenu, but no rows are added here.
 */
package com.belletia.ava;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

public class ChildSubmenu3 extends Activity {
    SubmenuAdapter2 adapter;
    ListView listView;
    /**
     * true makes finish() use the backward slide; a row tap clears it before opening
     * ContentShowAnimals.
     */
    boolean returningToMain = true;

    class ChildSubmenu3ItemClickListener implements AdapterView.OnItemClickListener {
        ChildSubmenu3ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
            // Every row opens the same screen, and unlike AnimalsMenu's rows it passes no extras.
            Intent petsButton = new Intent(ChildSubmenu3.this, ContentShowAnimals.class);
            ChildSubmenu3.this.returningToMain = false;
            ChildSubmenu3.this.startActivity(petsButton);
            ChildSubmenu3.this.finish();
        }
    }

    @Override
    public void finish() {
        // The slide direction must be chosen before super.finish(), so flag changes have to happen
        // before any finish() call.
        if (this.returningToMain) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView and getActionBar, so the action bar comes
        // from AnimalsActionBarTheme.
        setTheme(R.style.AnimalsActionBarTheme);
        setContentView(R.layout.submenu);
        ActionBar ab = getActionBar();
        // The up arrow's press arrives in onOptionsItemSelected as item id android.R.id.home.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setIcon(R.drawable.icon_animals);
        SpannableString spelledCorrectlyString = new SpannableString("  ANIMALS AS PETS");
        // The font span covers the whole title, including its two leading spaces.
        spelledCorrectlyString.setSpan(new CustomTypefaceSpan(this, "Roboto_BoldCondensed.ttf"), 0, spelledCorrectlyString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ab.setTitle(spelledCorrectlyString);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.layout1_submenu);
        rl.setBackgroundColor(-11618319);
        this.listView = (ListView) findViewById(R.id.listview_submenu);
        this.adapter = new SubmenuAdapter2(this);
        this.adapter.setColorScheme(1);
        int i = 0;
        while (i < 2) {
            switch (i) {
                default:
                    i++;
                    break;
            }
        }
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ChildSubmenu3ItemClickListener());
        // Same delayed disableAnimations call as in AnimalsMenu, posted to the main-thread Handler
        // about 1000 ms after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ChildSubmenu3.this.adapter.disableAnimations();
            }
        }, 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This activity inflates activity_main_actions rather than menu_main and binds no search
        // view.
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation goes to AnimalsMenu rather than MainMenu and uses the backward slide.
        Intent i = new Intent(this, AnimalsMenu.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                this.returningToMain = true;
                startActivity(i);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
