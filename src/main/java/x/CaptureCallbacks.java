/*
 * Forwards a surface-prepared notification to a session state callback.
 */
package x;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

/** Calls on session state callbacks. */
public final class CaptureCallbacks {
    private CaptureCallbacks() {
    }

    /**
     * The base StateCallback's onSurfacePrepared does nothing, so only callbacks that override it
     * react.
     */
    public static void notifySurfacePrepared(CameraCaptureSession.StateCallback callback, CameraCaptureSession session, Surface surface) {
        callback.onSurfacePrepared(session, surface);
    }
}
