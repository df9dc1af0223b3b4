/*
 * Holds one zoom ratio; from copies the state's ratio at that moment, so later changes to the
 * state do not alter it.
 */
package L;

import w.ZoomState;

/** A zoom ratio, as requested or as published. */
public final class ZoomResult {
    public final float ratio;

    public ZoomResult(float ratio) {
        this.ratio = ratio;
    }

    public static ZoomResult from(ZoomState state) {
        return new ZoomResult(state.ratio);
    }
}
