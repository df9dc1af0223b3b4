/*
 * Runs trigger registrations one at a time on the worker thread. Triggers wait in a FIFO queue,
 * processQueue starts the head, and the registering flag stops a second start while one is in
 * flight. Each registration hands its outcome to a VariantHolder built with this registrar, and
 * the callbacks are posted to the worker.
 */
package measurement;

import android.net.Uri;
import android.os.Looper;
import app.camera.impl.VariantHolder;
import java.util.ArrayDeque;

/**
 * Registers queued trigger URIs one at a time on the app's worker thread. Each registration
 * reports to a type 4 VariantHolder, which records it, retries it or drops it.
 */
public class TriggerRegistrar {
    public final MeasurementApp app;
    public boolean registering;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public DelayedRunnable retryTask;
    private final ArrayDeque<TriggerUriInfo> pending = new ArrayDeque<>();
    private final TriggerSettings settings = new TriggerSettings();

    public TriggerRegistrar(MeasurementApp app) {
        this.app = app;
    }

    public void checkOnWorkerThread() {
        // Compares loopers so that the queue and the flag, which have no locking, are only touched
        // from the worker thread.
        if (Looper.myLooper() != app.worker.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public MeasurementLog log() {
        return app.logger;
    }

    public ArrayDeque<TriggerUriInfo> pendingTriggers() {
        return pending;
    }

    public TriggerSettings settings() {
        return settings;
    }

    /** Starts the next queued registration unless one is in flight. */
    public void processQueue() {
        checkOnWorkerThread();
        // While a registration is in flight nothing is polled, so the queue keeps its head. An
        // empty queue also yields null and returns.
        TriggerUriInfo info = registering ? null : pending.poll();
        if (info == null) {
            return;
        }
        // Set before the call, so a processQueue that arrives before the reply starts nothing.
        registering = true;
        // The executor posts to the worker handler, so the service's callback to the holder also
        // runs on the worker thread.
        app.triggerService.registerTrigger(Uri.parse(info.uri), app.worker::post,
                new VariantHolder(info, this, 4, false));
    }
}
