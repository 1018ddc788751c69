/*
 * Task whose result or exception is recorded once under lock, after which the callback queue
 * callbacks is drained. Registering a listener or continuation enqueues a callback and calls
 * flushIfCompleted(), which drains at once if the task is already complete, so late registrations
 * still fire. A continuation gets a new CompletableTask that ContinuationCallback completes with
 * the continuation's outcome. The set... methods go through the checkNotCompleted() check before
 * completing, while the trySet... methods return false if the task was already complete.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

// Task whose outcome is set from outside, either a result or an exception.
final class CompletableTask<TResult> extends Task<TResult> {
    /**
     * completed marks completion; exception holds a failure and result a result, and each setter
     * writes only one of them.
     */
    private boolean completed;
    private Exception exception;
    private final Object lock = new Object();
    private final CallbackQueue<TResult> callbacks = new CallbackQueue<>();
    private TResult result;

    CompletableTask() {
    }

    private final void checkCompleted() {
        Preconditions.checkState(this.completed, "Task is not yet complete");
    }

    private final void checkNotCompleted() {
        Preconditions.checkState(!this.completed, "Task is already complete");
    }

    private final void flushIfCompleted() {
        synchronized (this.lock) {
            if (!this.completed) {
                return;
            }
        }
        this.callbacks.flush(this);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Without an executor, listeners and continuations run through TaskExecutors.MAIN_THREAD.
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.callbacks.add(new ListenerCallback(executor, listener));
        flushIfCompleted();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        // The dependent task is returned immediately and stays incomplete until
        // ContinuationCallback's runnable has executed the continuation.
        CompletableTask completableTask = new CompletableTask();
        this.callbacks.add(new ContinuationCallback(executor, continuation, completableTask));
        flushIfCompleted();
        return completableTask;
    }

    public final void setException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            checkNotCompleted();
            this.completed = true;
            this.exception = exception;
        }
        // Draining happens after releasing the lock, so callbacks never run while holding it.
        this.callbacks.flush(this);
    }

    public final void setResult(TResult tResult) {
        synchronized (this.lock) {
            checkNotCompleted();
            this.completed = true;
            this.result = tResult;
        }
        this.callbacks.flush(this);
    }

    public final boolean trySetException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            // Check and set share one lock hold, so of two racing trySet... calls only one returns
            // true.
            this.completed = true;
            this.exception = exception;
        }
        this.callbacks.flush(this);
        return true;
    }

    public final boolean trySetResult(TResult tResult) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = tResult;
        }
        this.callbacks.flush(this);
        return true;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A completed task with no exception counts as successful even when its result is
            // null.
            return this.completed && this.exception == null;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (this.lock) {
            checkCompleted();
            if (this.exception != null) {
                // The stored exception is wrapped in RuntimeExecutionException; ContinuationRunnable
                // unwraps it through getCause when a continuation rethrows it.
                throw new RuntimeExecutionException(this.exception);
            }
            return this.result;
        }
    }
}
