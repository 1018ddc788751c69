/*
 * Task whose result or exception is recorded once under lock a, after which the callback queue b
 * is drained. Registering a listener or continuation enqueues a callback and calls e(), which
 * drains at once if the task is already complete, so late registrations still fire. A continuation
 * gets a new n that g completes with the continuation's outcome. The a(...) setters go through the
 * d() check before completing, while the b(...) setters return false if the task was already
 * complete.
 */
package com.google.android.gms.d;

import com.google.android.gms.common.internal.aa;

import java.util.concurrent.Executor;

// Task whose outcome is set from outside, either a result or an exception.
final class n<TResult> extends d<TResult> {
    /**
     * c marks completion; e holds a failure and d a result, and each setter writes only one of
     * them.
     */
    private boolean c;
    private Exception e;
    private final Object a = new Object();
    private final l<TResult> b = new l<>();
    private TResult d;

    n() {
    }

    private final void c() {
        aa.a(this.c, "Task is not yet complete");
    }

    private final void d() {
        aa.a(!this.c, "Task is already complete");
    }

    private final void e() {
        synchronized (this.a) {
            if (!this.c) {
                return;
            }
        }
        this.b.a(this);
    }

    @Override
    public final d<TResult> a(b_2<TResult> listener) {
        // Without an executor, listeners and continuations run through f.a.
        return a(f.a, listener);
    }

    @Override
    public final <TContinuationResult> d<TContinuationResult> a(a_2<TResult, TContinuationResult> continuation) {
        return a(f.a, continuation);
    }

    @Override
    public final d<TResult> a(Executor executor, b_2<TResult> listener) {
        this.b.a(new i(executor, listener));
        e();
        return this;
    }

    @Override
    public final <TContinuationResult> d<TContinuationResult> a(Executor executor, a_2<TResult, TContinuationResult> continuation) {
        // The dependent task is returned immediately and stays incomplete until g's runnable has
        // executed the continuation.
        n completableTask = new n();
        this.b.a(new g(executor, continuation, completableTask));
        e();
        return completableTask;
    }

    public final void a(Exception exception) {
        aa.a(exception, "Exception must not be null");
        synchronized (this.a) {
            d();
            this.c = true;
            this.e = exception;
        }
        // Draining happens after releasing lock a, so callbacks never run while holding it.
        this.b.a(this);
    }

    public final void a(TResult tResult) {
        synchronized (this.a) {
            d();
            this.c = true;
            this.d = tResult;
        }
        this.b.a(this);
    }

    public final boolean b(Exception exception) {
        aa.a(exception, "Exception must not be null");
        synchronized (this.a) {
            if (this.c) {
                return false;
            }
            // Check and set share one lock hold, so of two racing b(...) calls only one returns
            // true.
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
        return true;
    }

    public final boolean b(TResult tResult) {
        synchronized (this.a) {
            if (this.c) {
                return false;
            }
            this.c = true;
            this.d = tResult;
        }
        this.b.a(this);
        return true;
    }

    @Override
    public final boolean a() {
        synchronized (this.a) {
            // A completed task with no exception counts as successful even when its result is
            // null.
            return this.c && this.e == null;
        }
    }

    @Override
    public final TResult b() {
        synchronized (this.a) {
            c();
            if (this.e != null) {
                // The stored exception is wrapped in c_2; h unwraps it through getCause when a
                // continuation rethrows it.
                throw new c_2(this.e);
            }
            return this.d;
        }
    }
}
