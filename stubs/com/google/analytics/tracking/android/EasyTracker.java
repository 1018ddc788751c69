/*
 * Stand-in for the analytics service's entry point (the service itself is not rebuilt):
 * getInstance(Context) gives the app's one tracker.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class EasyTracker extends Tracker {
    private static EasyTracker tracker;

    public static synchronized EasyTracker getInstance(Context context) {
        if (tracker == null) {
            tracker = new EasyTracker();
        }
        return tracker;
    }
}
