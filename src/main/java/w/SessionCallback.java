/*
 * Links the camera's capture callback to the focus code: predicates added through
 * CameraSession.addResultListener, such as FocusTimeout, are tested here on every completed
 * capture.
 */
package w;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;
import java.util.function.Predicate;

/** The session's capture callback: gives each result to the listeners and drops those that say they are done. */
public final class SessionCallback extends CameraCaptureSession.CaptureCallback {
    public final HashSet<Predicate<TotalCaptureResult>> resultListeners = new HashSet<>();

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // removeIf tests every listener on each result; a listener that throws stops the pass for
        // that result.
        resultListeners.removeIf(listener -> listener.test(result));
    }
}
