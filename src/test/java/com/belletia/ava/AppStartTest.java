/*
 * Starts the app the way the launcher would. It builds SplashPage, advances the main looper's
 * clock, and takes the intent the splash screen started. It then builds MainMenu from that same
 * intent and reads the label of every row in MainMenu's content layout. The labels are printed and
 * must match a fixed list of nine, in order.
 */
package com.belletia.ava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The README's start command: launcher to MainMenu, printing MainMenu's rows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashPageOpensMainMenuWithItsNineRows() {
        // Robolectric has already created the application, and it must be the same object that
        // AvaApp.instance refers to.
        assertSame(RuntimeEnvironment.getApplication(), AvaApp.instance);
        ActivityController<SplashPage> splash = Robolectric.buildActivity(SplashPage.class).setup();
        // Advancing the simulated clock by 1.5 s runs any main-looper message posted with a delay
        // up to that long, after which the splash screen must have started MainMenu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        MainMenu menu = Robolectric.buildActivity(MainMenu.class, next).setup().get();

        LinearLayout rows = menu.findViewById(R.id.content_linear_layout);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row is expected to hold a textView_mainmenu, and its text is appended with a
            // trailing newline, so the expected string ends in one too.
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.textView_mainmenu)).getText()).append('\n');
        }
        System.out.print("MainMenu rows:\n" + shown);
        assertEquals("ANIMALS\nDRUGS & MEDICINE\nDUTIABLE GOODS\nFOOD\nPET FOOD\nPLANTS\nWEAPONS\nTRAVEL UPDATES\nMORE\n",
                shown.toString());
    }
}
