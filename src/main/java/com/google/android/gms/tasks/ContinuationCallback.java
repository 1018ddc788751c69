/*
 * Queued on a source task's callback list. When it fires, it hands a ContinuationRunnable to the
 * executor, which completes the dependent task continuationTask with the continuation's outcome.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

// Runs a continuation on the given executor once the source task finishes.
final class ContinuationCallback<TResult, TContinuationResult> implements CompletionCallback<TResult> {
    /**
     * Package-visible so ContinuationRunnable can read the continuation and complete
     * continuationTask.
     */
    final CompletableTask<TContinuationResult> continuationTask;
    final Continuation<TResult, TContinuationResult> continuation;
    private final Executor executor;

    public ContinuationCallback(Executor executor, Continuation<TResult, TContinuationResult> continuation, CompletableTask<TContinuationResult> completable) {
        this.executor = executor;
        this.continuation = continuation;
        this.continuationTask = completable;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }
}
