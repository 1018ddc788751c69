/*
 * Holds shared executors used when a task runs its callbacks.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    // Posts every runnable to the main thread.
    static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {
        }

        @Override
        public final void execute(Runnable runnable) {
            // Handler.post always enqueues, so the runnable runs on a later main-looper turn even
            // when called from the main thread.
            this.handler.post(runnable);
        }
    }

    /**
     * Default executor for CompletableTask's single-argument registration methods.
     */
    public static final Executor MAIN_THREAD = new MainThreadExecutor();
    static final Executor IMMEDIATE = new ImmediateExecutor();
}
