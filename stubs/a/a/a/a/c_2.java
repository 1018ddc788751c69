/*
 * Stand-in for the crash-reporting service's start-up (the service is not rebuilt): it takes the
 * app's kits and starts nothing remote.
 */
package a.a.a.a;

import android.content.Context;
import android.util.Log;

public class c_2 {
    public static void a(Context context, Object... kits) {
        Log.i("CrashReporting", kits.length + " kits, no remote reporting");
    }
}
