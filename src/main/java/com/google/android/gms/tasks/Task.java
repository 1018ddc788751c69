/*
 * Abstract task type whose subclasses must supply the result and the success check. The listener
 * and continuation registration methods throw UnsupportedOperationException unless a subclass
 * overrides them, as CompletableTask does for all four.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    /**
     * In CompletableTask this throws RuntimeExecutionException when the task failed.
     */
    public abstract TResult getResult();

    public abstract boolean isSuccessful();

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * In CompletableTask the executor-less forms delegate to the executor forms with
     * TaskExecutors.MAIN_THREAD.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }
}
