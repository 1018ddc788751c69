/*
 * Thrown by CompletableTask.getResult() when the task failed; it wraps the task's exception as its
 * cause, which ContinuationRunnable unwraps when a continuation lets it through.
 */
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Exception cause) {
        super(cause);
    }
}
