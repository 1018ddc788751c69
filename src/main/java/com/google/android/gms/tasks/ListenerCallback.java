/*
 * Completion callback that, when fired, schedules a ListenerRunnable on its executor to call the
 * listener.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

// Hands the finished task to a listener on the given executor.
final class ListenerCallback<TResult> implements CompletionCallback<TResult> {
    private final Executor executor;
    /**
     * Lock shared with ListenerRunnable that guards the listener field.
     */
    final Object lock = new Object();
    OnCompleteListener<TResult> listener;

    public ListenerCallback(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            // Skips scheduling when no listener is set; ListenerRunnable checks it again under the
            // same lock before calling it.
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new ListenerRunnable(this, task));
    }
}
