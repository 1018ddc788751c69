/*
 * Robolectric tests of search. In the menus, the toolbar's search action opens a
 * MaterialSearchView overlay, and typed text filters a RecyclerView of results in which a category
 * header appears above a category's rows. search opens the overlay and sets the query, shown lays
 * out the list and reads it as headers and titles in order, and touch delivers a real tap through
 * the window. The tests cover scoping by category, the extras of a tapped result, Back with the
 * overlay open, SearchAllActivity, and DefaultActivity's handling of voice results.
 */
package com.belletia.ava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The toolbar's search overlay, SearchAllActivity and the sample search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Taps the toolbar's search item and types the phrase into the overlay. */
    static MaterialSearchView search(Activity screen, String phrase) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        MaterialSearchView searchView = screen.findViewById(R.id.search_view);
        // Passing false sets the text without submitting, so results come from filtering as the
        // text changes.
        searchView.setQuery(phrase, false);
        return searchView;
    }

    /** What the result list shows, headers and titles in order. */
    static List<String> shown(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.listView);
        // A RecyclerView creates no child views until it is measured and laid out; the tall
        // 4000-pixel area lets the rows be laid out together.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            SearchResultsAdapter.SearchItemViewHolder row =
                    (SearchResultsAdapter.SearchItemViewHolder) list.getChildViewHolder(list.getChildAt(i));
            // A header row is shown only where its view is visible; from the expected lists, that
            // is the first result of each category.
            if (row.headerLayout.getVisibility() == View.VISIBLE) {
                shown.add(row.headerText.getText().toString());
            }
            shown.add(row.itemText.getText().toString());
        }
        return shown;
    }

    @Test
    public void mainMenuSearchListsMatchesOfAllCategoriesUnderHeaders() {
        MainMenu menu = MenusTest.start(MainMenu.class);
        search(menu, "OTHER F");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.search_container).getVisibility());
        // The uppercase query matches "Other fish" and "Other food", so matching ignores case.
        assertEquals(List.of("ANIMAL", "Other fish", "FOOD", "Other food"), shown(menu));

        ((MaterialSearchView) menu.findViewById(R.id.search_view)).setQuery("no such phrase", false);
        // A phrase that matches nothing gives an empty list.
        assertEquals(List.of(), shown(menu));
        ((MaterialSearchView) menu.findViewById(R.id.search_view)).setQuery("", false);
        // An empty query also clears the list instead of listing everything.
        assertEquals(List.of(), shown(menu));
    }

    @Test
    public void menuSearchIsScopedToItsCategory() {
        AnimalsMenu animals = MenusTest.start(AnimalsMenu.class);
        search(animals, "other f");
        assertEquals(List.of("ANIMAL", "Other fish"), shown(animals));

        FoodMenu food = MenusTest.start(FoodMenu.class);
        search(food, "other f");
        assertEquals(List.of("FOOD", "Other food"), shown(food));

        SubstancesMenu drugs = MenusTest.start(SubstancesMenu.class);
        search(drugs, "controlled");
        assertEquals(List.of("DRUG & MEDICINE", "Controlled drugs"), shown(drugs));

        WeaponMenu weapons = MenusTest.start(WeaponMenu.class);
        search(weapons, "other f");
        // Within WeaponMenu the same phrase matches nothing, although the main menu finds an
        // animal and a food result for it.
        assertEquals(List.of(), shown(weapons));
    }

    @Test
    public void tappingAResultOpensItsPage() {
        PlantsMenu plants = MenusTest.start(PlantsMenu.class);
        search(plants, "seeds");
        // Called only for its layout pass, so row 0 exists before it is clicked.
        shown(plants);
        RecyclerView list = plants.findViewById(R.id.listView);
        list.getChildAt(0).findViewById(R.id.search_container).performClick();
        Intent intent = shadowOf(plants).getNextStartedActivity();
        assertEquals(ContentShowPlant.class.getName(), intent.getComponent().getClassName());
        assertEquals("plants_seeds", intent.getStringExtra("itemListName"));
        // The class name passed on is SearchAllActivity, even though the search began in
        // PlantsMenu.
        assertEquals("com.belletia.ava.SearchAllActivity", intent.getStringExtra("className"));
    }

    @Test
    public void apostrophesAreDroppedFromSpecificTags() {
        MainMenu menu = MenusTest.start(MainMenu.class);
        search(menu, "owners pet food");
        // The query has no apostrophe, yet it finds the pet food entry, as the test name puts it:
        // apostrophes are dropped from specific tags.
        assertEquals(List.of("PET FOOD", "Pet food"), shown(menu));
    }

    @Test
    public void backClosesTheOverlayFirst() {
        MainMenu menu = MenusTest.start(MainMenu.class);
        MaterialSearchView searchView = search(menu, "birds");
        menu.onBackPressed();
        // The first Back only closes the overlay and leaves the menu running; the second one
        // finishes it.
        assertFalse(searchView.isSearchOpen());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void searchAllActivityListsMatchesAcrossCategories() {
        SearchAllActivity screen = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("other f", false);
        assertEquals(List.of("ANIMAL", "Other fish", "FOOD", "Other food"), shown(screen));
    }

    /** Touches the centre of {@code view} through the window, as a finger does, and returns what started. */
    static Intent touch(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates, which is where the touch is delivered.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up fall at the same point 50 ms apart, so the view treats them as a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click after ACTION_UP, so the main looper must run before the started
        // activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainMenuSearchImageOpensDefaultActivityThatShowsTheQueryAndTakesVoiceResults() {
        MainMenu menu = MenusTest.start(MainMenu.class);
        Intent opened = touch(menu, menu.findViewById(R.id.search_imageview));
        assertEquals(DefaultActivity.class.getName(), opened.getComponent().getClassName());
        LinearLayout rows = menu.findViewById(R.id.content_linear_layout);
        // A touch on the first row still reaches AnimalsMenu, so the search image takes only
        // touches on itself.
        assertEquals(AnimalsMenu.class.getName(), touch(menu, rows.getChildAt(0)).getComponent().getClassName());

        DefaultActivity screen = Robolectric.buildActivity(DefaultActivity.class, opened).setup().get();
        // An empty phrase opens the overlay without filtering.
        MaterialSearchView searchView = search(screen, "");
        Intent voice = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(List.of("fresh fruits", "fresh fruit")));
        // The voice result carries two candidates; the snackbar below shows the first, "fresh
        // fruits".
        screen.onActivityResult(9999, Activity.RESULT_OK, voice);
        ((EditText) searchView.getChildAt(0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the submitted query show its snackbar before the text is read.
        shadowOf(Looper.getMainLooper()).idle();

        View snackbarText = screen.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Query: fresh fruits", ((android.widget.TextView) snackbarText).getText().toString());

        screen.onBackPressed();
        // Back with the overlay open closes it and leaves DefaultActivity running.
        assertFalse(searchView.isSearchOpen());
        assertFalse(screen.isFinishing());
    }
}
