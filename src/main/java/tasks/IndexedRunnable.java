/*
 * Wraps one removal of an observer wrapper from a holder's live data as a Runnable, so it can be
 * handed to an executor and run later.
 */
package tasks;

import androidx.lifecycle.MutableLiveData;
import app.camera.impl.VariantHolder;
import cameraimpl.ObserverWrapper;

/** Index 16: removes an observer wrapper from the holder's observable. */
public class IndexedRunnable implements Runnable {
    private final VariantHolder holder;
    private final ObserverWrapper wrapper;

    public IndexedRunnable(int index, VariantHolder holder, ObserverWrapper wrapper) {
        this.holder = holder;
        this.wrapper = wrapper;
    }

    /**
     * The holder's primary field must hold a MutableLiveData or the cast throws. LiveData lets
     * removeObserver run only on the main thread.
     */
    @Override
    public void run() {
        ((MutableLiveData) holder.primary).removeObserver(wrapper);
    }
}
