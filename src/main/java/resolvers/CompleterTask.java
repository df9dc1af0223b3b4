package resolvers;

import app.camera.impl.VariantHolder;

/** Index 18: completes a future with the holder's current value. */
public class CompleterTask {
    public CompleterTask(VariantHolder holder, int index) {
    }
}
