/*
 * Listener callback that is handed the completed task itself, so it can read the outcome.
 */
package com.google.android.gms.d;

// Notified once a task has finished.
public interface b_2<TResult> {
    void a(d<TResult> task);
}
