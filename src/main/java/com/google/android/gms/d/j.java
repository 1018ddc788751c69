/*
 * Calls i's listener with the finished task while holding i's lock, and skips the call when the
 * listener is null.
 */
package com.google.android.gms.d;

final class j implements Runnable {
    private i b;
    private d a;

    j(i dispatcher, d task) {
        this.b = dispatcher;
        this.a = task;
    }

    @Override
    public final void run() {
        synchronized (this.b.b) {
            if (this.b.c != null) {
                this.b.c.a(this.a);
            }
        }
    }
}
