/*
 * Posts itself to the app's worker handler after a delay. When index is 0, running it makes the
 * registrar try to start its next queued trigger registration.
 */
package measurement;

/** A task that the app's worker runs after a delay; index 0 retries the registrar's queue. */
public class DelayedRunnable implements Runnable {
    private final TriggerRegistrar registrar;
    private final MeasurementApp app;
    private final int index;

    public DelayedRunnable(TriggerRegistrar registrar, MeasurementApp app, int index) {
        this.registrar = registrar;
        this.app = app;
        this.index = index;
    }

    /** Runs the task once after the delay, replacing an earlier scheduling. */
    public void schedule(long delayMillis) {
        // The earlier post is removed first, so rescheduling moves the run instead of adding a
        // second one.
        app.worker.removeCallbacks(this);
        app.worker.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        if (index == 0) {
            registrar.processQueue();
        }
    }
}
