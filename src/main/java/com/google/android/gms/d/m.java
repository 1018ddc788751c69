/*
 * Executor f.b: runs each runnable at once, on the calling thread.
 */
package com.google.android.gms.d;

import java.util.concurrent.Executor;

final class m implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
