/*
 * Stand-in for the services library's API exception: what a task continuation may throw.
 */
package com.google.android.gms.common.api;

public class b_2 extends Exception {
}
