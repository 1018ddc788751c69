/*
 * Runs on g's executor and applies the continuation to the finished task. Whatever the
 * continuation returns or throws is routed into g's dependent task.
 */
package com.google.android.gms.d;

final class h implements Runnable {
    private g b;
    private d a;

    h(g completion, d task) {
        this.b = completion;
        this.a = task;
    }

    @Override
    public final void run() {
        Object then;
        try {
            then = this.b.b.a(this.a);
        } catch (c_2 e) {
            // Unwrap the original failure when there is one
            if (e.getCause() instanceof Exception) {
                this.b.c.a((Exception) e.getCause());
                return;
            }
            // A c_2 whose cause is not an Exception is passed on itself.
            this.b.c.a(e);
            return;
        } catch (Exception e2) {
            this.b.c.a(e2);
            return;
        }
        // Reached only when the continuation returned normally; a null return becomes a null
        // result.
        this.b.c.a(then);
    }
}
