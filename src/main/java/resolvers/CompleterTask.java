/*
 * Completes a completer with the current value of the holder's primary LiveData, reading that
 * value on the executor that Checks provides.
 */
package resolvers;

import androidx.lifecycle.MutableLiveData;
import app.camera.impl.VariantHolder;
import checks.Checks;
import completion.Completer;

/** Index 18: completes a future with the current value of the holder's observable. */
public class CompleterTask {
    private final VariantHolder holder;

    public CompleterTask(VariantHolder holder, int index) {
        this.holder = holder;
    }

    /** Reads the value on the observable's (main) thread. */
    public void attach(Completer completer) {
        // The holder's primary must be a MutableLiveData, or the cast throws inside the task.
        Checks.executor().execute(() -> completer.set(((MutableLiveData) holder.primary).getValue()));
    }
}
