/*
 * Tests the eight ContentShow screens, each opened with an intent whose itemListName extra names
 * the page and whose className extra names the caller. Shared helpers open a screen either
 * normally or with its animals_birds page replaced by inline XML. They flatten the page body into
 * its texts and images and check the title bars, body and link rows. They then click a link view
 * and hand back the intent it started. The tests cover headings, link targets, back and up
 * navigation, and the sliding title bar.
 */
package com.belletia.ava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** The eight ContentShow screens render their XML pages, open links and return to their caller. */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    /**
     * Runs the full create, start and resume cycle with the page name and caller as extras; a null
     * caller is stored as a null className extra.
     */
    static <T extends Activity> T open(Class<T> screen, String page, String caller) {
        Intent intent = new Intent().putExtra("itemListName", page).putExtra("className", caller);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen with no caller, its page read from {@code xml} in place of animals_birds. */
    static <T extends Activity> T openXml(Class<T> screen, String xml) {
        // No className extra is set here, so the screen behaves as one opened without a caller.
        Intent intent = new Intent().putExtra("itemListName", "animals_birds");
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // The replacement Resources reuses the app's assets, metrics and configuration, so every
        // other resource resolves as before. It is written into the ContextThemeWrapper field
        // before setup, so onCreate already reads pages through it.
        Resources app = controller.get().getResources();
        ReflectionHelpers.setField(ContextThemeWrapper.class, controller.get(), "mResources",
                new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
                    @Override
                    public XmlResourceParser getXml(int id) {
                        // Only the animals_birds id is intercepted; any other XML id still loads
                        // from the packaged resources.
                        if (id != ResourceIds.StringIds.animals_birds) {
                            return super.getXml(id);
                        }
                        XmlPullParser parser = Xml.newPullParser();
                        try {
                            parser.setInput(new StringReader(xml));
                        } catch (XmlPullParserException e) {
                            // getXml cannot throw the checked parser exception, so a failure to
                            // take the input fails the test as an AssertionError.
                            throw new AssertionError(e);
                        }
                        // XmlResourceParser is an interface, so a dynamic proxy stands in for it.
                        // The proxy forwards each call to the XmlPullParser method with the same
                        // name and parameter types on the string-backed parser.
                        return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                                new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> XmlPullParser.class
                                        .getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
                    }
                });
        return controller.setup().get();
    }

    /**
     * Walks the tree depth first in child order, so texts.get(0) is the first text on the page.
     * Views that are neither TextView, ImageView nor ViewGroup are skipped.
     */
    static void collect(View view, List<String> texts, List<ImageView> images) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView) {
            images.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, images);
            }
        }
    }

    /**
     * Checks the action bar, the sliding title bar, the page's title, body, subtitle, images and
     * three link rows, then taps the mailto row and returns what it started.
     */
    static Intent assertRendersLinkedPage(Activity screen, String actionBarTitle, String title) {
        // The action bar title is compared after trimming, while the sliding title bar must show
        // the title upper-cased, so for Birds it must read BIRDS.
        assertEquals(actionBarTitle, screen.getActionBar().getTitle().toString().trim());
        assertEquals(title.toUpperCase(), ((TextView) screen.findViewById(R.id.titletext_ab_detail)).getText());
        List<String> texts = new ArrayList<>();
        List<ImageView> images = new ArrayList<>();
        collect(screen.findViewById(R.id.mainbody_detail), texts, images);
        // Only the title must come first; the other texts may appear anywhere in the body. For
        // Birds, the body must hold "Birds: what travellers may bring in, and on what conditions."
        assertEquals(title, texts.get(0));
        assertTrue(texts.contains(title + ": what travellers may bring in, and on what conditions."));
        assertTrue(texts.contains("Contact"));
        assertTrue(texts.containsAll(List.of("Call the hotline", "Email an enquiry", "Read more online")));
        // image, super-subtitle icon, separator, and an icon on each link row
        assertTrue(images.size() >= 6);
        // Clicking the view with id 100001 must start an activity, and the next intent the shadow
        // recorded is returned for the caller to check.
        screen.findViewById(100001).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertShowsTwoColumns(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.findViewById(R.id.mainbody_detail), texts, new ArrayList<>());
        // Both column headings must appear somewhere in the body; their order is not checked.
        assertTrue(texts.containsAll(List.of("Allowance", "Within the allowance")));
    }

    static void assertViews(Intent intent, String uri) {
        // A plain view intent is expected here; ContentShowMore targets Custom_webview instead and
        // is checked on its own.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void animalsPageFromTheFlagsMenuIsHeadedByTheCountry() {
        // The intent got from row 14 of FlagChildmenu through MenusTest's helpers is fed straight
        // to ContentShowAnimals, so the heading depends only on the extras that row supplies.
        Intent germany = MenusTest.tapRow(MenusTest.start(FlagChildmenu.class), 14);
        ContentShowAnimals screen = Robolectric.buildActivity(ContentShowAnimals.class, germany).setup().get();
        assertEquals("GERMANY", ((TextView) screen.findViewById(R.id.titletext_ab_detail)).getText());
        List<String> texts = new ArrayList<>();
        collect(screen.findViewById(R.id.mainbody_detail), texts, new ArrayList<>());
        assertEquals("Cats & Dogs - Germany", texts.get(0));
    }

    @Test
    public void animalsPageRendersAndOpensLinks() {
        // Birds opened from AnimalsMenu must show ANIMALS in the action bar, and the clicked link
        // must be a view intent on a mailto URI.
        assertViews(assertRendersLinkedPage(open(ContentShowAnimals.class, "animals_birds", "com.belletia.ava.AnimalsMenu"),
                "ANIMALS", "Birds"), "mailto:enquiries@example.com");
    }

    @Test
    public void substancesPageRendersAndOpensLinks() {
        assertViews(assertRendersLinkedPage(open(ContentShowSubstances.class, "control_drugs", "com.belletia.ava.SubstancesMenu"),
                "DRUGS & MEDICINE", "Controlled drugs"), "mailto:enquiries@example.com");
    }

    @Test
    public void dutiablePageRendersAndOpensLinks() {
        // A null caller must still render the page and open its links.
        assertViews(assertRendersLinkedPage(open(ContentShowDutiable.class, "dutiable_goods", null),
                "DUTIABLE GOODS", "Dutiable goods"), "mailto:enquiries@example.com");
    }

    @Test
    public void foodPageRendersTwoColumnsAndOpensLinks() {
        ContentShowFood screen = open(ContentShowFood.class, "food_meat_beef", "com.belletia.ava.FoodMenu");
        assertViews(assertRendersLinkedPage(screen, "FOOD", "Beef"), "mailto:enquiries@example.com");
        assertShowsTwoColumns(screen);
    }

    @Test
    public void petFoodPageRendersAndOpensLinks() {
        assertViews(assertRendersLinkedPage(open(ContentShowPetFood.class, "petfood_content", null),
                "PET FOOD", "Pet food"), "mailto:enquiries@example.com");
    }

    @Test
    public void plantPageRendersTwoColumnsAndOpensLinks() {
        ContentShowPlant screen = open(ContentShowPlant.class, "plants_seeds", "com.belletia.ava.PlantsMenu");
        assertViews(assertRendersLinkedPage(screen, "PLANTS", "Seeds"), "mailto:enquiries@example.com");
        assertShowsTwoColumns(screen);
    }

    @Test
    public void weaponsPageRendersAndOpensLinks() {
        assertViews(assertRendersLinkedPage(open(ContentShowWeapons.class, "weapons_prohibited", "com.belletia.ava.WeaponMenu"),
                "WEAPONS", "Prohibited"), "mailto:enquiries@example.com");
    }

    @Test
    public void morePageOpensLinksInTheWebView() {
        Intent link = assertRendersLinkedPage(open(ContentShowMore.class, "more_about", "com.belletia.ava.MoreMenu"),
                "MORE", "About the app");
        // ContentShowMore starts Custom_webview with the address in its url extra rather than as
        // intent data.
        assertEquals(Custom_webview.class.getName(), link.getComponent().getClassName());
        assertEquals("mailto:enquiries@example.com", link.getStringExtra("url"));
    }

    @Test
    public void linksWithoutAnAddressOrWithIndentedTextAndNotesWithoutAnIconLeaveTheRestOfEachPage() {
        // The first weblink has no href and must produce no text. The second one's tabs and
        // newlines must be trimmed to "Indented", and the body after both links must still render.
        String page = "<contents><title>Page</title><super-subtitle>Note</super-subtitle>"
                + "<weblink>No address</weblink><weblink href=\"https://example.com/a\">\n\t\tIndented\n\t</weblink>"
                + "<body>After the links</body></contents>";
        for (Class<? extends Activity> screen : List.of(ContentShowAnimals.class, ContentShowDutiable.class,
                ContentShowFood.class, ContentShowMore.class, ContentShowPetFood.class, ContentShowPlant.class,
                ContentShowSubstances.class, ContentShowWeapons.class)) {
            // Every screen reads the same inline page, so one expected list serves all eight; the
            // screen's simple name labels a failing assertion.
            Activity shown = openXml(screen, page);
            List<String> texts = new ArrayList<>();
            collect(shown.findViewById(R.id.mainbody_detail), texts, new ArrayList<>());
            assertEquals(screen.getSimpleName(), List.of("Page", "Note", "Indented", "After the links"), texts);
            // Clicking view 100000 must open the address of the weblink that has an href.
            // ContentShowMore carries it in the url extra, and the other screens as intent data.
            shown.findViewById(100000).performClick();
            Intent link = shadowOf(shown).getNextStartedActivity();
            String address = screen == ContentShowMore.class ? link.getStringExtra("url") : link.getDataString();
            assertEquals(screen.getSimpleName(), "https://example.com/a", address);
        }
    }

    @Test
    public void withoutACallerBackAndUpOnlyCloseThePage() {
        // Each listed screen is opened twice with no className extra, once to check the back key
        // and once to check the up item.
        for (Class<? extends Activity> screen : List.of(ContentShowFood.class, ContentShowMore.class,
                ContentShowPlant.class, ContentShowSubstances.class, ContentShowWeapons.class)) {
            Activity back = openXml(screen, "<contents/>");
            back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertNull(screen.getSimpleName(), shadowOf(back).getNextStartedActivity());
            assertTrue(screen.getSimpleName(), back.isFinishing());

            Activity up = openXml(screen, "<contents/>");
            shadowOf(up).clickMenuItem(android.R.id.home);
            assertNull(screen.getSimpleName(), shadowOf(up).getNextStartedActivity());
            assertTrue(screen.getSimpleName(), up.isFinishing());
        }
    }

    @Test
    public void titleBarSlidesInPastThirteenPercentOfTheScreenHeight() {
        ContentShowAnimals screen = open(ContentShowAnimals.class, "animals_birds", "com.belletia.ava.AnimalsMenu");
        CustomScrollView scroll = screen.findViewById(R.id.CustomScrollView1);
        View titleBar = screen.findViewById(R.id.titlebar_ab_detail);
        // The threshold is truncated to an int. With a height of 800 px it is 104, so an offset of
        // 105 shows the title bar and 104 hides it.
        int threshold = (int) (screen.getResources().getDisplayMetrics().heightPixels * 0.13);
        // The scroll view is laid out only 10 px tall so its content outgrows it and the offsets
        // below stay within scroll range.
        scroll.layout(0, 0, scroll.getWidth(), 10);

        scroll.scrollTo(0, threshold + 1);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        scroll.scrollTo(0, threshold);
        assertEquals(View.INVISIBLE, titleBar.getVisibility());
    }

    @Test
    public void backStartsTheCallerExceptTheSearch() {
        ContentShowWeapons fromMenu = open(ContentShowWeapons.class, "weapons_controlled", "com.belletia.ava.WeaponMenu");
        fromMenu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // From a menu caller, back starts the class named in the className extra and finishes the
        // screen.
        assertEquals(WeaponMenu.class.getName(), shadowOf(fromMenu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromMenu.isFinishing());

        ContentShowPlant fromSearch = open(ContentShowPlant.class, "plants_potting_soil", "com.belletia.ava.SearchAllActivity");
        // With SearchAllActivity as caller, up starts nothing and only finishes, unlike the menu
        // case above.
        shadowOf(fromSearch).clickMenuItem(android.R.id.home);
        assertNull(shadowOf(fromSearch).getNextStartedActivity());
        assertTrue(fromSearch.isFinishing());
    }
}
