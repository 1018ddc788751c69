/*
 * Stand-in for the crash-reporting core kit handed to a.a.a.a.c_2 (the service is not rebuilt).
 */
package com.crashlytics.android.a;

public class b_2 {
}
