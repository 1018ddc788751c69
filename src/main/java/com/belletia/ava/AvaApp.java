/*
 * Application that publishes itself through the static instance field, then passes itself and two
 * crashlytics objects to Fabric.with.
 */
package com.belletia.ava;

import android.app.Application;

public class AvaApp extends Application {
    public static AvaApp instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics(), new com.crashlytics.android.a.b_2());
    }
}
