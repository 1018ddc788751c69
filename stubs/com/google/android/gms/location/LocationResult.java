/*
 * Stand-in for the fused location provider's result: a() is the last location.
 */
package com.google.android.gms.location;

import android.location.Location;

public class LocationResult {
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location a() {
        return location;
    }
}
