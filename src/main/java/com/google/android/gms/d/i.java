/*
 * Completion callback that, when fired, schedules a j runnable on its executor to call the
 * listener.
 */
package com.google.android.gms.d;

import java.util.concurrent.Executor;

// Hands the finished task to a listener on the given executor.
final class i<TResult> implements k<TResult> {
    private final Executor a;
    /**
     * Lock shared with j that guards the listener field c.
     */
    final Object b = new Object();
    b_2<TResult> c;

    public i(Executor executor, b_2<TResult> listener) {
        this.a = executor;
        this.c = listener;
    }

    @Override
    public final void a(d<TResult> task) {
        synchronized (this.b) {
            // Skips scheduling when no listener is set; j checks c again under the same lock
            // before calling it.
            if (this.c == null) {
                return;
            }
        }
        this.a.execute(new j(this, task));
    }
}
