/*
 * Robolectric tests for the location path: MainMenu starts LocationChecker only once both location
 * permissions are granted, and the running service turns simulated fixes into notifications and a
 * new update interval. The helpers build GPS fixes, advance the main looper by half an hour before
 * each fix, and read the posted notifications from the shadow NotificationManager. The tests also
 * read two static members of LocationChecker, the public notificationId and the private
 * currentIntervalMillis through reflection. Because these are static, their values can carry over
 * from earlier tests, so the checks compare against values captured at the start.
 */
package com.belletia.ava;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** MainMenu's permission request starts LocationChecker, which notifies near a checkpoint. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both the wall-clock time and the elapsed-realtime stamp are set, so each fix is stamped
        // with the moment it was built.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    static ShadowLocationManager locationManager() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /** Half an hour later, the device is at the given place. */
    static void moveTo(double latitude, double longitude) {
        // Moving the looper clock on by 30 minutes first means consecutive fixes are half an hour
        // apart in both main-looper and elapsed-realtime time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        locationManager().simulateLocation(at(latitude, longitude));
        // Runs whatever the location listener posted to the main looper, so notifications and the
        // interval are updated before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long fastestInterval() {
        // Returns the interval the service last chose, in milliseconds, read from a private static
        // field.
        return ReflectionHelpers.getStaticField(LocationChecker.class, "currentIntervalMillis");
    }

    @Test
    public void grantedPermissionsStartTheServiceAndDeniedShowAToast() {
        Application app = RuntimeEnvironment.getApplication();
        MainMenu denied = MenusTest.start(MainMenu.class);
        // No permission has been granted yet, so the menu starts no service and shows a toast
        // instead.
        assertNull(shadowOf(denied).getNextStartedService());
        assertEquals("Please enable location services", ShadowToast.getTextOfLatestToast());

        // Both coarse and fine permissions are granted before a second MainMenu is launched, and
        // only that second launch starts LocationChecker.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainMenu granted = MenusTest.start(MainMenu.class);
        Intent service = shadowOf(granted).getNextStartedService();
        assertEquals(LocationChecker.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void nearACheckpointEachUpdatePostsANotificationThatOpensTheMainMenu() {
        Robolectric.buildService(LocationChecker.class).create().startCommand(0, 1);
        // The counter is static, so the test records its current value instead of assuming it
        // starts at zero.
        int firstId = LocationChecker.notificationId;
        moveTo(1.4460, 103.7690); // beside Woodlands Checkpoint
        // The second fix is 0.0002 degrees from the first and still beside the checkpoint, so it
        // posts again: two notifications, and the counter rises by 2.
        moveTo(1.4458, 103.7688);

        List<Notification> posted = notifications();
        assertEquals(2, posted.size());
        assertEquals(firstId + 2, LocationChecker.notificationId);
        Notification notification = posted.get(0);
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals("SG TravelKaki", shadowOf(notification).getContentTitle().toString());
        assertEquals("Know what you can (& can't) bring back into SG from overseas", shadowOf(notification).getContentText().toString());
        // The vibration pattern has five entries of 500 ms each.
        assertArrayEquals(new long[] {500, 500, 500, 500, 500}, notification.vibrate);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals("checkpoint", notification.getGroup());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainMenu.class.getName(), tap.getComponent().getClassName());
        // 1800000 ms is 30 minutes, the interval that applies near a checkpoint.
        assertEquals(1800000L, fastestInterval());
    }

    @Test
    public void farFromEveryCheckpointNothingIsPostedAndUpdatesSlowDown() {
        Robolectric.buildService(LocationChecker.class).create();
        moveTo(51.5072, -0.1276); // London
        assertEquals(0, notifications().size());
        // Far from every checkpoint the interval becomes 43200000 ms, which is 12 hours.
        assertEquals(43200000L, fastestInterval());

        moveTo(3.1390, 101.6869); // Kuala Lumpur, about 300 km away
        assertEquals(0, notifications().size());
        // A fix about 300 km away brings the interval back down to 1800000 ms (30 minutes) without
        // posting anything, so the interval depends on distance as well as on being beside a
        // checkpoint.
        assertEquals(1800000L, fastestInterval());
    }

    @Test
    public void theLastKnownLocationArrivesThroughTheTask() {
        Location last = at(1.3000, 103.8000);
        // The last known location is set before the service is created, so it is already there
        // when the service asks for it.
        locationManager().setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
        LocationChecker service = Robolectric.buildService(LocationChecker.class).create().get();
        // The result of the task is delivered through the main looper, so the field is set only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(last, ReflectionHelpers.getField(service, "lastKnownLocation"));
    }

    @Test
    public void onDestroyRemovesTheUpdates() {
        ServiceController<LocationChecker> service = Robolectric.buildService(LocationChecker.class).create();
        service.destroy();
        // The fix is beside the checkpoint, so the empty notification list shows the destroyed
        // service no longer receives updates.
        moveTo(1.4460, 103.7690);
        assertEquals(0, notifications().size());
    }
}
