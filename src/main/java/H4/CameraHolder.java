/*
 * Groups a camera session with its zoom state, the handler that applies zoom, and the last zoom
 * published. The state and handler are fixed at construction, while active and zoom are public and
 * mutable, so the code that uses this holder decides when they change.
 */
package H4;

import L.ZoomResult;

import w.CameraSession;
import w.ZoomHandler;
import w.ZoomState;

/** A camera's zoom control: its state, the handler that applies it, and the session. */
public final class CameraHolder {
    /**
     * Starts false, and nothing here changes it.
     */
    public boolean active;
    public final ZoomState zoomState = new ZoomState();
    public final ZoomHandler zoomImpl;
    public final CameraSession camera;
    /** The latest zoom published to observers. */
    public ZoomResult zoom;

    public CameraHolder(ZoomHandler zoomImpl, CameraSession camera) {
        this.zoomImpl = zoomImpl;
        this.camera = camera;
    }

    /**
     * Replaces the published zoom outright without comparing it to the old value.
     */
    public void updateZoom(ZoomResult result) {
        zoom = result;
    }
}
