/*
 * Runs on ContinuationCallback's executor and applies the continuation to the finished task.
 * Whatever the continuation returns or throws is routed into the callback's dependent task.
 */
package com.google.android.gms.tasks;

final class ContinuationRunnable implements Runnable {
    private ContinuationCallback callback;
    private Task task;

    ContinuationRunnable(ContinuationCallback completion, Task task) {
        this.callback = completion;
        this.task = task;
    }

    @Override
    public final void run() {
        Object then;
        try {
            then = this.callback.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            // Unwrap the original failure when there is one
            if (e.getCause() instanceof Exception) {
                this.callback.continuationTask.setException((Exception) e.getCause());
                return;
            }
            // A RuntimeExecutionException whose cause is not an Exception is passed on itself.
            this.callback.continuationTask.setException(e);
            return;
        } catch (Exception e2) {
            this.callback.continuationTask.setException(e2);
            return;
        }
        // Reached only when the continuation returned normally; a null return becomes a null
        // result.
        this.callback.continuationTask.setResult(then);
    }
}
