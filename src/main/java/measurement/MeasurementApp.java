/*
 * Bundles the measurement components: a fresh config and log, a Handler on the given worker
 * looper, and the trigger-registration service. TriggerRegistrar and DelayedRunnable post their
 * work through this worker.
 */
package measurement;

import adservices.TriggerRegistrationService;
import android.os.Handler;
import android.os.Looper;

/** The measurement app: its flags, log, identity, worker thread and trigger-registration service. */
public class MeasurementApp {
    public final MeasurementConfig config = new MeasurementConfig();
    public final MeasurementLog logger = new MeasurementLog();
    public final Handler worker;
    public final TriggerRegistrationService triggerService;
    private final String appId;

    public MeasurementApp(String appId, Looper worker, TriggerRegistrationService triggerService) {
        this.appId = appId;
        // The handler wraps the supplied looper, so tasks posted to worker run on that looper's
        // thread. TriggerRegistrar.checkOnWorkerThread compares against this looper.
        this.worker = new Handler(worker);
        this.triggerService = triggerService;
    }

    public MeasurementApp identity() {
        return this;
    }

    public String getAppId() {
        return appId;
    }

    /** Throws when the component has not been created. */
    public static void checkInitialized(MeasurementLog component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
