/*
 * Immutable holder of the listener that errors are passed to.
 */
package capture;

import functional.Consumer;

/** The app's capture callbacks: errors go to the error listener. */
public class CaptureCallbacks {
    public final Consumer errorListener;

    public CaptureCallbacks(Consumer errorListener) {
        this.errorListener = errorListener;
    }
}
