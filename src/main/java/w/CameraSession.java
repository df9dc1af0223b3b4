/*
 * Holds the camera state that zoom and metering share: the characteristics, a zoom control over
 * the active array, and the capture callback whose listeners see each completed result. It also
 * keeps the AF trigger for the next request and a count of session configs. MeteringController
 * sets afTrigger and calls updateSessionConfig, while focus listeners come in through
 * addResultListener.
 */
package w;

import H4.CameraHolder;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.TotalCaptureResult;

import java.util.function.Predicate;

/** A camera's session: its characteristics, zoom control, result listeners and repeating config. */
public final class CameraSession {
    public final CameraCharacteristics characteristics;
    public final CameraHolder zoomControl;
    public final SessionCallback sessionCallback = new SessionCallback();
    /** The AF trigger (CONTROL_AF_TRIGGER_*) that the next request carries. */
    public int afTrigger;
    /**
     * Changed only under the instance lock in updateSessionConfig; it starts at 0, so the first id
     * is 1.
     */
    private long sessionUpdateId;

    public CameraSession(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
        this.zoomControl = new CameraHolder(new ZoomHandler(characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)), this);
    }

    /** Counts a new session config and returns its id, which its requests carry as their tag; no camera device takes requests here. */
    public synchronized long updateSessionConfig() {
        return ++sessionUpdateId;
    }

    public void addResultListener(Predicate<TotalCaptureResult> listener) {
        // The set holds each listener once, and keeps it until its test returns true for some
        // result or something removes it.
        sessionCallback.resultListeners.add(listener);
    }

    /** The given AF mode if the camera has it, else CONTROL_AF_MODE_OFF. */
    public int supportedAfMode(int mode) {
        // A missing key gives null, which is treated like a camera with no AF modes. Example:
        // asking for CONTROL_AF_MODE_AUTO when only OFF is listed returns OFF.
        final int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes != null) {
            for (final int available : modes) {
                if (available == mode) {
                    return mode;
                }
            }
        }
        return CameraMetadata.CONTROL_AF_MODE_OFF;
    }
}
