/*
 * A Runnable that re-registers observation on holder.primary, cast to MutableLiveData. It removes
 * previous when there is one, then observes forever with next.
 */
package cameraimpl;

import androidx.lifecycle.MutableLiveData;
import app.camera.impl.VariantHolder;

/** Index 1: moves an observer's registration on the holder's observable to its next wrapper. */
public class ObserverUpdate implements Runnable {
    private final VariantHolder holder;
    private final ObserverWrapper previous;
    private final ObserverWrapper next;

    public ObserverUpdate(VariantHolder holder, ObserverWrapper previous, ObserverWrapper next, int index) {
        this.holder = holder;
        this.previous = previous;
        this.next = next;
    }

    @Override
    public void run() {
        MutableLiveData observable = (MutableLiveData) holder.primary;
        if (previous != null) {
            observable.removeObserver(previous);
        }
        // observeForever must be called on the main thread, so this task has to run there.
        observable.observeForever(next);
    }
}
