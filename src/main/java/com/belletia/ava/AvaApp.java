/*
 * Application that publishes itself through the static instance field, then passes itself and two
 * crashlytics objects to a.a.a.a.c_2.a.
 */
package com.belletia.ava;

import android.app.Application;

public class AvaApp extends Application {
    public static AvaApp instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        a.a.a.a.c_2.a(this, new com.crashlytics.android.a_2(), new com.crashlytics.android.a.b_2());
    }
}
