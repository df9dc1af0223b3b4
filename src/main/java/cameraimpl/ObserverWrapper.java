/*
 * Forwards each value to a StateObserver on the given scheduler. Setting active to false stops
 * delivery, even for values already queued, because the flag is read when the task runs rather
 * than when it is queued.
 */
package cameraimpl;

import executors.Scheduler;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import observers.StateObserver;

/** Delivers each value to an observer on its executor, while active. */
public final class ObserverWrapper implements Consumer<Object> {
    public final AtomicBoolean active = new AtomicBoolean(true);
    private final Scheduler executor;
    private final StateObserver observer;

    public ObserverWrapper(Scheduler executor, StateObserver observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void accept(Object value) {
        executor.execute(() -> {
            if (active.get()) {
                observer.onNewData(value);
            }
        });
    }
}
