/*
 * Runs as a started background service that receives fused location updates and measures how far
 * the device is from six fixed checkpoints. Each update goes through handleLocation, which finds
 * the nearest checkpoint and posts a notification when it is under 1000 m away. It also sets the
 * request's fastest interval to 12 hours when the nearest checkpoint is over 1000 km away, or to
 * 30 minutes otherwise. onCreate builds the callback, the checkpoint list and the update request
 * in that order, and onDestroy removes the updates. The interval and the notification id are
 * static, so they carry over between instances of the service.
 */
package com.belletia.ava;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import timber.log.Timber;

public class LocationChecker extends Service {

    /**
     * Incremented before every notify, so each notification gets its own id and none replaces an
     * earlier one. Because it is static, numbering continues across service instances.
     */
    public static int notificationId = 20122859;

    private static int defaultIntervalMillis = 1800000;
    /**
     * Integer half of 1800000, which is 900000 ms or 15 minutes, used as the first fastest
     * interval. handleLocation overwrites it with 43200000 (12 hours) or 1800000 (30 minutes).
     * Because it is static, a later instance starts from the last value.
     */
    private static long currentIntervalMillis = defaultIntervalMillis / 2;

    private ArrayList<Checkpoint> checkpoints;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient locationClient;

    /**
     * Written both by the last-location request and by each update callback, but only the callback
     * passes it to handleLocation.
     */
    private Location lastKnownLocation;
    private Location currentLocation;

    /**
     * Reset on every non-null location, so it only holds a useful value within one handleLocation
     * pass.
     */
    private double nearestDistance;

    /**
     * Returns the distance in meters from Location.distanceTo, widened from float. The provider
     * names are only labels.
     */
    private double distanceBetween(double start_latitude, double start_longitude, double end_latitude, double end_longitude) {
        Location startPoint = new Location("start");
        startPoint.setLatitude(start_latitude);
        startPoint.setLongitude(start_longitude);

        Location endPoint = new Location("end");
        endPoint.setLatitude(end_latitude);
        endPoint.setLongitude(end_longitude);

        return startPoint.distanceTo(endPoint);
    }

    /**
     * Asynchronous: the result arrives later on the listener, where it is only stored and not
     * checked against the checkpoints.
     */
    private void requestLastLocation() {

        try {
            locationClient.getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(Task<Location> task) {
                            // A null result counts as a failure and leaves the previous value in
                            // place.
                            if (task.isSuccessful() && task.getResult() != null) {
                                lastKnownLocation = task.getResult();
                            } else {
                                Timber.w("Failed to get location.");
                            }
                        }
                    });
        } catch (SecurityException e) {
            // User has not granted permission
            Timber.e("Lost location permission." + e);
        }
    }

    private void initCheckpoints() {
        // Latitude and longitude in degrees. handleLocation scans the whole list on each update,
        // so a new entry needs no other change.
        checkpoints= new ArrayList<>();
        checkpoints.add(new Checkpoint("Changi Airport Terminal 1+2", 1.340050, 103.983850));
        checkpoints.add(new Checkpoint("Changi Airport Terminal 3", 1.355960, 103.987349));
        checkpoints.add(new Checkpoint("Tuas Checkpoint", 1.345516, 103.639616));
        checkpoints.add(new Checkpoint("Woodlands Checkpoint", 1.445567, 103.768793));
        checkpoints.add(new Checkpoint("Harbourfront Center", 1.264848, 103.820350));
        checkpoints.add(new Checkpoint("Tanah Merah Ferry", 1.314167, 103.988771));
    }

    private void requestLocationUpdates() {
        locationRequest = new LocationRequest();
        // Asks for an update about every 30 minutes. The fastest interval, taken from the static
        // field, limits how often updates may arrive.
        locationRequest.setInterval(defaultIntervalMillis);
        locationRequest.setFastestInterval(currentIntervalMillis);
        // high accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        try {
            // Called from onCreate, so Looper.myLooper() is the service's main thread looper, and
            // the callback runs there.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        } catch (SecurityException e) {
            Timber.e("Lost location permission. Could not request updates. " + e);
        }
    }

    private void showNotification() {
        notificationId ++;

        final Intent snackpackIntent = new Intent(getApplicationContext(), MainMenu.class);
        snackpackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification,
        // and each one opens MainMenu in a new task.
        final PendingIntent snackpackPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, snackpackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());

        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentTitle("SG TravelKaki");
        builder.setContentText("Know what you can (& can't) bring back into SG from overseas");
        builder.setAutoCancel(true);
        builder.setGroup("checkpoint");
        // Vibration pattern in milliseconds: a wait first, then alternating on and off periods.
        builder.setVibrate(new long[] { 500, 500, 500, 500, 500 } );
        builder.setContentIntent(snackpackPendingIntent);

        nm.notify(notificationId, builder.build());
    }

    public void handleLocation(Location location){
        currentLocation = location;

        if (currentLocation != null) {
            // Starts above any distance possible on Earth, so the first checkpoint always replaces
            // it.
            nearestDistance = 22222220;

            //Loop through the list of checkpoints
            for (Checkpoint x : checkpoints) {
                double distance = distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(), x.getLatitude(), x.getLongitude());
                Timber.d(
                        "isInRange: You're in checkpoint range!"+ x.getName() + " = " + distance + " meters"
                );

                if (distance < nearestDistance) {
                    nearestDistance = distance;
                }
            }

            // Example: a fix 800 m from one checkpoint and farther from the others posts a
            // notification, while 1200 m from the nearest posts none.
            if (nearestDistance < 1000) {
                showNotification();
            }

            // Over 1,000,000 m (1000 km) from every checkpoint, updates may slow to one per 12
            // hours; anywhere nearer allows one per 30 minutes. The value goes both into the
            // static field and into the stored request object.
            if (nearestDistance > 1000000) {
                currentIntervalMillis = 43200000;
                locationRequest.setFastestInterval(currentIntervalMillis);
            } else {
                currentIntervalMillis = 1800000;
                locationRequest.setFastestInterval(currentIntervalMillis);
            }

        } else {
            Toast.makeText(this, "Please turn on your location service", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind, so the service only runs when started.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        Timber.d("LocationChecker");

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {

                super.onLocationResult(result);

                // result.getLastLocation() is dereferenced without a null check before
                // handleLocation runs.
                lastKnownLocation = result.getLastLocation();
                Timber.i(lastKnownLocation.toString());

                handleLocation(lastKnownLocation);
            }
        };

        // Checkpoints must exist before updates are requested, because handleLocation iterates
        // over them. The callback must likewise exist before it is passed to
        // requestLocationUpdates.
        initCheckpoints();
        requestLocationUpdates();
        requestLastLocation();

        Timber.d("onCreate: service created");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("onStartCommand: service started");
        // Updates are requested in onCreate, not here, so repeated start commands add no extra
        // requests. START_NOT_STICKY means the system does not recreate the service after killing
        // it unless a new start arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            // Unregisters the callback so it no longer fires after the service is gone.
            locationClient.removeLocationUpdates(locationCallback);
            stopSelf();
        } catch (SecurityException e) {
            Timber.e("Lost location permission. Could not remove updates. " + e);
        }

        super.onDestroy();
    }
}
