/*
 * Stand-in for the fused location provider's callback: onLocationResult receives each update.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
