/*
 * Thread-safe FIFO of callbacks owned by one task. Callbacks added with a(k) wait until a(d)
 * drains them in insertion order, and flag c marks a drain in progress.
 */
package com.google.android.gms.d;

import java.util.ArrayDeque;
import java.util.Queue;

// Queue of pending callbacks, drained once the task has finished.
final class l<TResult> {
    private boolean c;
    private final Object a = new Object();
    private Queue<k<TResult>> b;

    l() {
    }

    public final void a(k<TResult> callback) {
        synchronized (this.a) {
            if (this.b == null) {
                // The queue is created lazily, so a(d) on a list that never had a callback returns
                // at once.
                this.b = new ArrayDeque<>();
            }
            this.b.add(callback);
        }
    }

    public final void a(d<TResult> task) {
        synchronized (this.a) {
            // A drain already running picks up newly added callbacks itself, so returning here
            // keeps any callback from running twice.
            if (this.b == null || this.c) {
                return;
            }
            this.c = true;
        }
        while (true) {
            k<TResult> callback;
            synchronized (this.a) {
                callback = this.b.poll();
                if (callback == null) {
                    // Cleared under the lock, so a later a(d) can start a fresh drain.
                    this.c = false;
                    return;
                }
            }
            // Invoked outside the lock, so other threads can add callbacks while this one runs.
            callback.a(task);
        }
    }
}
