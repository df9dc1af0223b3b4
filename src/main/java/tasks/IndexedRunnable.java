package tasks;

import app.camera.impl.VariantHolder;
import cameraimpl.ObserverWrapper;

/** Index 16: removes an observer wrapper from the holder's observable. */
public class IndexedRunnable implements Runnable {
    public IndexedRunnable(int index, VariantHolder holder, ObserverWrapper wrapper) {
    }

    @Override
    public void run() {
    }
}
