/*
 * Stand-in for a crash-reporting kit handed to a.a.a.a.c_2 (the service is not rebuilt).
 */
package com.crashlytics.android;

public class a_2 {
}
