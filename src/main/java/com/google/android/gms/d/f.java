/*
 * Holds shared executors used when a task runs its callbacks.
 */
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class f {

    // Posts every runnable to the main thread.
    static final class a_2 implements Executor {
        private final Handler a = new Handler(Looper.getMainLooper());

        public a_2() {
        }

        @Override
        public final void execute(Runnable runnable) {
            // Handler.post always enqueues, so the runnable runs on a later main-looper turn even
            // when called from the main thread.
            this.a.post(runnable);
        }
    }

    /**
     * Default executor for n's single-argument registration methods.
     */
    public static final Executor a = new a_2();
    static final Executor b = new m();
}
