/*
 * Stand-in for the device's fused location provider (not rebuilt): gives the location client,
 * which works over android.location.LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public class f {
    public static b_2 a(Context context) {
        return new b_2(context);
    }
}
