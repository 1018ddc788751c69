/*
 * Listener callback that is handed the completed task itself, so it can read the outcome.
 */
package com.google.android.gms.tasks;

// Notified once a task has finished.
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
