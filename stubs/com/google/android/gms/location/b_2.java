/*
 * Stand-in for the fused location client, over android.location.LocationManager: c() gives a
 * task of the newest last known location, a(request, callback, looper) delivers updates to the
 * callback and a(callback) removes them.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.d.d;
import com.google.android.gms.d.e;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private final LocationManager locationManager;
    private final Map<com.google.android.gms.location.d, LocationListener> listeners = new HashMap<>();

    b_2(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public d<Location> c() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        e<Location> completion = new e<>();
        completion.a(newest);
        return completion.a();
    }

    public void a(LocationRequest request, final com.google.android.gms.location.d callback, Looper looper) {
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.a(new LocationResult(location));
            }
        };
        listeners.put(callback, listener);
        String provider = request.priority == 100 ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        locationManager.requestLocationUpdates(provider, request.interval, 0, listener, looper);
    }

    public void a(com.google.android.gms.location.d callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
