package cameraimpl;

import executors.Scheduler;
import java.util.concurrent.atomic.AtomicBoolean;
import observers.StateObserver;

/** Delivers values to an observer on its executor while active. */
public final class ObserverWrapper {
    public final AtomicBoolean active = new AtomicBoolean(true);

    public ObserverWrapper(Scheduler executor, StateObserver observer) {
    }
}
