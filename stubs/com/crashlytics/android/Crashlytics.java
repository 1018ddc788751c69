/*
 * Stand-in for a crash-reporting kit handed to Fabric.with (the service is not rebuilt).
 */
package com.crashlytics.android;

public class Crashlytics {
}
