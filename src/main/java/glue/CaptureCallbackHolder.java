/*
 * An immutable wrapper that carries one capture's callbacks as a single field.
 */
package glue;

import capture.CaptureCallbacks;

/** Holds a capture's callbacks. */
public class CaptureCallbackHolder {
    public final CaptureCallbacks callbacks;

    public CaptureCallbackHolder(CaptureCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
