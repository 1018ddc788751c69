/*
 * Callback queued on a task's callback list and fired with the finished task.
 */
package com.google.android.gms.tasks;

interface CompletionCallback<TResult> {
    void onComplete(Task<TResult> task);
}
