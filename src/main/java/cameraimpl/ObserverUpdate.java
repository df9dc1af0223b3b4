package cameraimpl;

import app.camera.impl.VariantHolder;

/** Index 1: moves an observer's registration from its previous wrapper to its next. */
public class ObserverUpdate implements Runnable {
    public ObserverUpdate(VariantHolder holder, ObserverWrapper previous, ObserverWrapper next, int index) {
    }

    @Override
    public void run() {
    }
}
