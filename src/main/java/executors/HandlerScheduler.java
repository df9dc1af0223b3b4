/*
 * Adapts an Android Handler to the Scheduler executor, so each task is posted to run later on the
 * handler's looper thread.
 */
package executors;

import android.os.Handler;

/** Runs tasks on a handler's thread. */
public class HandlerScheduler implements Scheduler {
    private final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
