/*
 * Robolectric tests of menu navigation. Each test starts a screen, taps a row and checks which
 * activity was started and its "itemListName" and "className" string extras, where an expected
 * null means the extra was not set. The tests also cover the main menu's over-scroll effect, how
 * UpdateMenu's adapter recycles row views, and the Back key, the title and Up returning to the
 * parent menu. Menus that finish when a row is tapped are started fresh for each tap.
 */
package com.belletia.ava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each menu row opens its screen with the extras its code sets; Back, Up and the title lead back. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps list row {@code position} and returns what the screen started. */
    static Intent tapRow(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.listview_submenu);
        // No row view is passed, and the position doubles as the id, so this works only with item
        // listeners that read the position.
        list.performItemClick(null, position, position);
        // Returns null when the tap started nothing, as the PetFoodMenu check relies on.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The label row {@code position} shows. */
    static String label(Activity screen, int position, int textId) {
        ListView list = screen.findViewById(R.id.listview_submenu);
        // Passing a null convertView makes the adapter inflate a new row instead of reusing one.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    static void assertOpens(Intent intent, Class<?> screen, String itemListName, String className) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // getStringExtra returns null for a missing extra, so a null expectation checks that the
        // extra was not set.
        assertEquals(itemListName, intent.getStringExtra("itemListName"));
        assertEquals(className, intent.getStringExtra("className"));
    }

    @Test
    public void mainMenuRowsOpenTheirScreens() {
        Class<?>[] targets = {AnimalsMenu.class, SubstancesMenu.class, ContentShowDutiable.class, FoodMenu.class,
                ContentShowPetFood.class, PlantsMenu.class, WeaponMenu.class, UpdateMenu.class, MoreMenu.class};
        // Only the third and fifth rows (indices 2 and 4) carry a page name, and no main-menu row
        // sets "className".
        String[] pages = {null, null, "dutiable_goods", null, "petfood_content", null, null, null, null};
        for (int i = 0; i < targets.length; i++) {
            // A new menu is needed on every pass because each tap finishes the menu, as checked
            // below.
            MainMenu menu = start(MainMenu.class);
            LinearLayout rows = menu.findViewById(R.id.content_linear_layout);
            rows.getChildAt(i).performClick();
            assertOpens(shadowOf(menu).getNextStartedActivity(), targets[i], pages[i], null);
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void overScrollingTheMainMenuSpreadsItsRows() {
        MainMenu menu = start(MainMenu.class);
        BounceScrollView scroll = menu.findViewById(R.id.list);
        LinearLayout rows = menu.findViewById(R.id.content_linear_layout);
        // The row needs a real height, because the scale check below divides by it.
        assertTrue(rows.getChildAt(0).getHeight() > 0);
        // The arguments are scrollX 0, scrollY -100, clampedX false and clampedY true, an
        // over-scroll of 100 pixels at the top.
        scroll.onOverScrolled(0, -100, false, true);
        // each row moves down by a further fifth of the over-scroll, and its background stretches
        assertEquals(20f, rows.getChildAt(1).getTranslationY() - rows.getChildAt(0).getTranslationY(), 0.01f);
        View background = rows.getChildAt(0).findViewById(R.id.background_view);
        // The background's scaleY is (height + 20) / height; for example, a 100-pixel row gives
        // 120/100 = 1.2.
        assertEquals((rows.getChildAt(0).getHeight() + 20f) / rows.getChildAt(0).getHeight(), background.getScaleY(), 0.001f);
    }

    @Test
    public void animalsMenuRowsOpenPagesAndChildMenus() {
        String[] pages = {"animals_orn_wildlife_products", "animals_birds", null, null, "animals_orn_small_mammals"};
        Class<?>[] targets = {ContentShowAnimals.class, ContentShowAnimals.class, FlagChildmenu.class,
                FishChildmenu.class, ContentShowAnimals.class};
        for (int i = 0; i < 5; i++) {
            AnimalsMenu menu = start(AnimalsMenu.class);
            // Rows 2 and 3 open child menus and carry no extras; only the page rows pass
            // AnimalsMenu as the class name.
            assertOpens(tapRow(menu, i), targets[i], pages[i], pages[i] == null ? null : "com.belletia.ava.AnimalsMenu");
        }
        assertEquals("Cats & Dogs", label(start(AnimalsMenu.class), 2, R.id.textView_submenu));
    }

    @Test
    public void flagChildmenuListsAllCountriesAndPassesTheCountry() {
        FlagChildmenu menu = start(FlagChildmenu.class);
        ListView list = menu.findViewById(R.id.listview_submenu);
        // The adapter holds 36 rows, so the last index is 35 and that row shows "Others".
        assertEquals(2 + 34, list.getAdapter().getCount());
        assertEquals("Others", label(menu, 35, R.id.textView_submenu));

        Intent others = tapRow(menu, 35);
        assertOpens(others, ContentShowAnimals.class, "animals_dogs_cats_d", "com.belletia.ava.FlagChildmenu");
        assertTrue(others.getBooleanExtra("showCountry", false));
        assertEquals("Others", others.getStringExtra("countryName"));

        String[] groups = {"animals_dogs_cats_a", "animals_dogs_cats_b", "animals_dogs_cats_c", "animals_dogs_cats_c_germany"};
        String[] countries = {"Australia", "Bermuda", "Austria", "Germany"};
        // Each position pairs with the group and country at the same index; Germany at position 14
        // has its own group, distinct from Austria's at position 3.
        int[] positions = {2, 5, 3, 14};
        for (int i = 0; i < groups.length; i++) {
            Intent intent = tapRow(start(FlagChildmenu.class), positions[i]);
            assertEquals(groups[i], intent.getStringExtra("itemListName"));
            assertEquals(countries[i], intent.getStringExtra("countryName"));
        }
    }

    @Test
    public void fishChildmenuRowsOpenTheirPages() {
        String[] pages = {"animals_orn_asian_arowana", "animals_orn_giant_clams", "animals_orn_hard_corals",
                "animals_orn_kois", "animals_orn_marine", "animals_orn_other_fish", "animals_orn_seahorse"};
        for (int i = 0; i < pages.length; i++) {
            // Taps start at position 1, so page i sits one row below its index; position 0 is not
            // tapped.
            assertOpens(tapRow(start(FishChildmenu.class), i + 1), ContentShowAnimals.class, pages[i],
                    "com.belletia.ava.FishChildmenu");
        }
    }

    @Test
    public void foodMenuRowsSkipHeadersAndOpenTheirPages() {
        FoodMenu menu = start(FoodMenu.class);
        // The adapter has 15 rows including headers; row 4 is the MEAT header, which uses the
        // header text view.
        assertEquals(15, ((ListView) menu.findViewById(R.id.listview_submenu)).getAdapter().getCount());
        assertEquals("MEAT", label(menu, 4, R.id.textView_header_submenu));
        String[] pages = {"food_eggs_chicken_eggs", "food_fruits_vegetables", "food_meat_beef", "food_meat_mutton",
                "food_meat_pork", "food_meat_poultry", "food_pf_products", "food_seafood_oyster",
                "food_seafood_crabmeat", "food_seafood_fish"};
        // Positions 0, 2, 4, 9 and 11 are left out of the taps.
        int[] positions = {1, 3, 5, 6, 7, 8, 10, 12, 13, 14};
        for (int i = 0; i < pages.length; i++) {
            assertOpens(tapRow(start(FoodMenu.class), positions[i]), ContentShowFood.class, pages[i],
                    "com.belletia.ava.FoodMenu");
        }
    }

    @Test
    public void plantsSubstancesAndWeaponMenusOpenTheirPages() {
        String[] plants = {"plants_cutflowers", "plants_cutfoliages", "plants_withpotting", "plants_withoutpotting",
                "plants_plantpdt", "plants_potting_compost", "plants_potting_peat", "plants_potting_soil", "plants_seeds"};
        // Plant pages sit at these positions; the rows in between are not tapped.
        int[] positions = {1, 2, 4, 5, 7, 9, 10, 11, 13};
        for (int i = 0; i < plants.length; i++) {
            assertOpens(tapRow(start(PlantsMenu.class), positions[i]), ContentShowPlant.class, plants[i],
                    "com.belletia.ava.PlantsMenu");
        }
        assertOpens(tapRow(start(SubstancesMenu.class), 1), ContentShowSubstances.class, "control_medicinal",
                "com.belletia.ava.SubstancesMenu");
        assertOpens(tapRow(start(WeaponMenu.class), 2), ContentShowWeapons.class, "weapons_prohibited",
                "com.belletia.ava.WeaponMenu");
        PetFoodMenu petFood = start(PetFoodMenu.class);
        assertEquals("Pet Food", label(petFood, 1, R.id.textView_submenu));
        // Tapping row 0 of PetFoodMenu starts nothing.
        assertNull(tapRow(petFood, 0));
        assertOpens(tapRow(petFood, 1), ContentShowPetFood.class, "petfood_content",
                "com.belletia.ava.PetFoodMenu");
    }

    @Test
    public void updateMenuRowsOpenTheWebView() {
        UpdateMenu menu = start(UpdateMenu.class);
        assertEquals("News from SFA", label(menu, 1, R.id.textView_item_more));
        Intent intent = tapRow(menu, 1);
        assertEquals(Custom_webview.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.sfa.gov.sg/newsroom", intent.getStringExtra("url"));
        // Unlike the other menus, UpdateMenu stays open after a tap, so Back returns to it from
        // the web view.
        assertFalse(menu.isFinishing());

        // the last row's view, recycled for the first row, gives up its half-height background
        ListView list = menu.findViewById(R.id.listview_submenu);
        View last = list.getAdapter().getView(1, null, list);
        // The delta is 0, so the scale must match exactly.
        assertEquals(0.5003f, last.findViewById(R.id.backgroundActive_item_more).getScaleY(), 0);
        // Reusing the last row's view for row 0 must reset the background's scale to 1.
        View first = list.getAdapter().getView(0, last, list);
        assertEquals(1f, first.findViewById(R.id.backgroundActive_item_more).getScaleY(), 0);
    }

    @Test
    public void moreMenuRowsOpenPagesFeedbackAndShare() {
        MoreMenu menu = start(MoreMenu.class);
        assertEquals("eRegister", label(menu, 2, R.id.textView_item_more));
        // The eRegister row at position 2 reports itself enabled, so it can be tapped.
        assertTrue(((ListView) menu.findViewById(R.id.listview_submenu)).getAdapter().isEnabled(2));
        String[] pages = {"more_ica", "more_eregister", null, "more_about", "more_faq", "more_privacy"};
        // Row i maps to pages[i - 1]; row 3 has no page here and is skipped.
        for (int i = 1; i <= 6; i++) {
            if (pages[i - 1] != null) {
                assertOpens(tapRow(start(MoreMenu.class), i), ContentShowMore.class, pages[i - 1],
                        "com.belletia.ava.MoreMenu");
            }
        }
        // Row 7 opens the feedback address through the "url" extra.
        Intent feedback = tapRow(start(MoreMenu.class), 7);
        assertEquals("https://www.sfa.gov.sg/feedback", feedback.getStringExtra("url"));
        // Row 9 builds a plain-text ACTION_SEND intent whose text begins with the app's title.
        Intent share = tapRow(start(MoreMenu.class), 9);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("SG TravelKaki"));
    }

    @Test
    public void backUpAndTitleLeadToTheParentMenu() {
        FlagChildmenu flags = start(FlagChildmenu.class);
        // The Back key on FlagChildmenu starts AnimalsMenu explicitly and finishes the flag menu.
        flags.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(AnimalsMenu.class.getName(), shadowOf(flags).getNextStartedActivity().getComponent().getClassName());
        assertTrue(flags.isFinishing());

        FoodMenu food = start(FoodMenu.class);
        // The title container works as a link to MainMenu.
        food.findViewById(R.id.title_container).performClick();
        assertEquals(MainMenu.class.getName(), shadowOf(food).getNextStartedActivity().getComponent().getClassName());
        assertTrue(food.isFinishing());

        FishChildmenu fish = start(FishChildmenu.class);
        // Clicking the Up (home) item goes to AnimalsMenu as well.
        shadowOf(fish).clickMenuItem(android.R.id.home);
        assertEquals(AnimalsMenu.class.getName(), shadowOf(fish).getNextStartedActivity().getComponent().getClassName());
    }
}
