/*
 * Thread-safe FIFO of callbacks owned by one task. Callbacks added with add wait until flush
 * drains them in insertion order, and flag flushing marks a drain in progress.
 */
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

// Queue of pending callbacks, drained once the task has finished.
final class CallbackQueue<TResult> {
    private boolean flushing;
    private final Object lock = new Object();
    private Queue<CompletionCallback<TResult>> queue;

    CallbackQueue() {
    }

    public final void add(CompletionCallback<TResult> callback) {
        synchronized (this.lock) {
            if (this.queue == null) {
                // The queue is created lazily, so flush on a list that never had a callback
                // returns at once.
                this.queue = new ArrayDeque<>();
            }
            this.queue.add(callback);
        }
    }

    public final void flush(Task<TResult> task) {
        synchronized (this.lock) {
            // A drain already running picks up newly added callbacks itself, so returning here
            // keeps any callback from running twice.
            if (this.queue == null || this.flushing) {
                return;
            }
            this.flushing = true;
        }
        while (true) {
            CompletionCallback<TResult> callback;
            synchronized (this.lock) {
                callback = this.queue.poll();
                if (callback == null) {
                    // Cleared under the lock, so a later flush can start a fresh drain.
                    this.flushing = false;
                    return;
                }
            }
            // Invoked outside the lock, so other threads can add callbacks while this one runs.
            callback.onComplete(task);
        }
    }
}
