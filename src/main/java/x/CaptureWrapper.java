/*
 * Carries one session state callback, fixed at construction, to code that needs to notify it.
 */
package x;

import android.hardware.camera2.CameraCaptureSession;

/** Holds a session's state callback. */
public final class CaptureWrapper {
    public final CameraCaptureSession.StateCallback callback;

    public CaptureWrapper(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
