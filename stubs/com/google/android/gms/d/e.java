/*
 * Part of the location stand-in: completes one of the project's tasks (n, whose constructor is
 * package-private) from outside this package. a(result) completes it, a() gives the task.
 */
package com.google.android.gms.d;

public class e<TResult> {
    private final n<TResult> task = new n<>();

    public void a(TResult result) {
        task.a(result);
    }

    public d<TResult> a() {
        return task;
    }
}
