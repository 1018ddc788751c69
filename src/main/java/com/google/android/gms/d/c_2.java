/*
 * Thrown by n.b() when the task failed; it wraps the task's exception as its cause, which h
 * unwraps when a continuation lets it through.
 */
package com.google.android.gms.d;

public final class c_2 extends RuntimeException {
    public c_2(Exception cause) {
        super(cause);
    }
}
