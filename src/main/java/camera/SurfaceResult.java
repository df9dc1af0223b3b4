/*
 * Immutable pair of an end code and the surface it concerns.
 */
package camera;

import android.view.Surface;

/** How a surface's session ended: code 0 when the surface was used, 1 when the request was cancelled. */
public final class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
