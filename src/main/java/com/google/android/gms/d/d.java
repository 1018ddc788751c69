/*
 * Abstract task type whose subclasses must supply the result and the success check. The listener
 * and continuation registration methods throw UnsupportedOperationException unless a subclass
 * overrides them, as n does for all four.
 */
package com.google.android.gms.d;

import java.util.concurrent.Executor;

public abstract class d<TResult> {
    /**
     * In n this throws c_2 when the task failed.
     */
    public abstract TResult b();

    public abstract boolean a();

    public d<TResult> a(b_2<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * In n the executor-less forms delegate to the executor forms with f.a.
     */
    public <TContinuationResult> d<TContinuationResult> a(a_2<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public <TContinuationResult> d<TContinuationResult> a(Executor executor, a_2<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public d<TResult> a(Executor executor, b_2<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }
}
