/*
 * Stand-in for the runtime-permission helper library: b(...) answers, as an rx Observable, whether
 * every named permission is granted, by Context.checkSelfPermission.
 */
package com.a.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import rx.Observable;

public class b_2 {
    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> b(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return Observable.just(granted);
    }
}
