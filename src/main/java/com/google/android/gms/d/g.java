/*
 * Queued on a source task's callback list. When it fires, it hands an h runnable to the executor,
 * and h completes the dependent task c with the continuation's outcome.
 */
package com.google.android.gms.d;

import java.util.concurrent.Executor;

// Runs a continuation on the given executor once the source task finishes.
final class g<TResult, TContinuationResult> implements k<TResult> {
    /**
     * Package-visible so h can read the continuation b and complete c.
     */
    final n<TContinuationResult> c;
    final a_2<TResult, TContinuationResult> b;
    private final Executor a;

    public g(Executor executor, a_2<TResult, TContinuationResult> continuation, n<TContinuationResult> completable) {
        this.a = executor;
        this.b = continuation;
        this.c = completable;
    }

    @Override
    public final void a(d<TResult> task) {
        this.a.execute(new h(this, task));
    }
}
