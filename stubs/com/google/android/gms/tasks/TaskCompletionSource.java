/*
 * Part of the location stand-in: completes one of the project's tasks (CompletableTask, whose
 * constructor is package-private) from outside this package. setResult completes it, getTask
 * gives the task.
 */
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final CompletableTask<TResult> task = new CompletableTask<>();

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public Task<TResult> getTask() {
        return task;
    }
}
