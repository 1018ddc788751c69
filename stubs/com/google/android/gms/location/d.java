/*
 * Stand-in for the fused location provider's callback: a(result) receives each update.
 */
package com.google.android.gms.location;

public abstract class d {
    public void a(LocationResult result) {
    }
}
