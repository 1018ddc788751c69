/*
 * Callback that turns a completed task into the value its dependent task receives.
 */
package com.google.android.gms.d;

// Maps a finished task to the result of a follow-up task.
public interface a_2<TResult, TContinuationResult> {
    TContinuationResult a(d<TResult> task) throws com.google.android.gms.common.api.b_2;
}
