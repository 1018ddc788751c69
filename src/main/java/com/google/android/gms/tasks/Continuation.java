/*
 * Callback that turns a completed task into the value its dependent task receives.
 */
package com.google.android.gms.tasks;

// Maps a finished task to the result of a follow-up task.
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
