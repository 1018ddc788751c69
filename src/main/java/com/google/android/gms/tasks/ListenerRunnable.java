/*
 * Calls ListenerCallback's listener with the finished task while holding the callback's lock, and
 * skips the call when the listener is null.
 */
package com.google.android.gms.tasks;

final class ListenerRunnable implements Runnable {
    private ListenerCallback callback;
    private Task task;

    ListenerRunnable(ListenerCallback dispatcher, Task task) {
        this.callback = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.callback.lock) {
            if (this.callback.listener != null) {
                this.callback.listener.onComplete(this.task);
            }
        }
    }
}
