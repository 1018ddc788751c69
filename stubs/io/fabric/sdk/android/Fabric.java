/*
 * Stand-in for the crash-reporting service's start-up (the service is not rebuilt): it takes the
 * app's kits and starts nothing remote.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static void with(Context context, Object... kits) {
        Log.i("CrashReporting", kits.length + " kits, no remote reporting");
    }
}
