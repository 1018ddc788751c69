/*
 * Stand-in for the analytics service's entry point (the service itself is not rebuilt): a(Context)
 * gives the app's one tracker.
 */
package com.google.a.a.a;

import android.content.Context;

public class l {
    private static ai tracker;

    public static synchronized ai a(Context context) {
        if (tracker == null) {
            tracker = new ai();
        }
        return tracker;
    }
}
