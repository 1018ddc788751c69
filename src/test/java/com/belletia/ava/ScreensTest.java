/*
 * Robolectric tests of the splash page's delay and heartbeat, the web view screen, and Up
 * navigation from detail and child screens. SplashPage measures its delay on the wall clock, so
 * the wait helper advances the main looper and also sleeps the test thread for real. The Up checks
 * share one helper that compares the action bar title and then checks that the parent menu started
 * and the screen is finishing.
 */
package com.belletia.ava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Splash timing, the web view, and the detail and child screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Lets the time pass on the looper and on the wall clock that SplashPage reads. */
    static void wait(int millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The sleep blocks the test thread for the full duration, so each wait adds real time to
        // the test.
        Thread.sleep(millis);
    }

    @Test
    public void splashKeepsTheRestOfItsDelayAcrossAPause() throws InterruptedException {
        ActivityController<SplashPage> splash = Robolectric.buildActivity(SplashPage.class).setup();
        wait(500);
        splash.pause();
        // Looper time runs on while the splash is paused, and that time must not count toward the
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // about 1000 ms of the delay are left
        splash.resume();
        wait(600);
        // 600 ms into the roughly 1000 ms that remain, the main menu has still not started.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // 600 + 500 = 1100 ms after resuming, which is more than the roughly 1000 ms left, so the
        // main menu has now started.
        wait(500);
        assertEquals(MainMenu.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test(timeout = 10000)
    public void splashHeartbeatStopsAfterTenBeats() throws InterruptedException {
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        // The loop polls every 100 ms of real time; the 10-second timeout ends the test if the
        // counter never reaches 10.
        while (splash.counter < 10) {
            Thread.sleep(100);
        }
        assertEquals(10, splash.counter);
    }

    @Test
    public void webViewLoadsTheGivenAddressAndBackFinishes() {
        Intent intent = new Intent().putExtra("url", "http://www.sfa.gov.sg/newsroom");
        Custom_webview screen = Robolectric.buildActivity(Custom_webview.class, intent).setup().get();
        WebView webView = screen.findViewById(R.id.webView1);
        assertEquals("http://www.sfa.gov.sg/newsroom", shadowOf(webView).getLastLoadedUrl());
        // The web view must have JavaScript enabled.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    static void assertUpOpens(Class<? extends Activity> screenClass, String title, Class<?> parent) {
        Activity screen = MenusTest.start(screenClass);
        // The title is trimmed, so spaces around it don't affect the comparison.
        assertEquals(title, screen.getActionBar().getTitle().toString().trim());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(parent.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void upFromTheDetailAndChildScreensReturnsToTheirMenus() {
        assertUpOpens(Detail_Food2.class, "Food2", FoodMenu.class);
        assertUpOpens(ChildSubmenu3.class, "ANIMALS AS PETS", AnimalsMenu.class);
        assertUpOpens(ChildSubmenu4.class, "ANIMALS AS PETS", AnimalsMenu.class);
    }
}
