/*
 * Callback queued on a task's callback list and fired with the finished task.
 */
package com.google.android.gms.d;

interface k<TResult> {
    void a(d<TResult> task);
}
