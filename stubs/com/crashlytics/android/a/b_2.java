/*
 * Stand-in for the second crash-reporting kit handed to Fabric.with (the service is not rebuilt).
 */
package com.crashlytics.android.a;

public class b_2 {
}
