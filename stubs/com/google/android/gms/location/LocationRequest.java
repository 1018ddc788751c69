/*
 * Stand-in for the fused location provider's request: a(long) sets the interval, b(long) the
 * fastest interval and a(int) the priority (100 is high accuracy).
 */
package com.google.android.gms.location;

public class LocationRequest {
    long interval;
    long fastestInterval;
    int priority;

    public LocationRequest a(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest b(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }
}
