/*
 * Carries one focus and metering request as plain final fields. The point lists are stored exactly
 * as passed, not copied, so later changes the caller makes to a list show through here.
 */
package D;

import camera.MeteringPoint;

import java.util.List;

/** A focus and metering request: points (normalised to the preview frame) per kind, and auto-cancel delay. */
public final class MeteringInput {
    public final List<MeteringPoint> afPoints;
    public final List<MeteringPoint> aePoints;
    public final List<MeteringPoint> awbPoints;
    /**
     * The delay is in milliseconds, as the field name states.
     */
    public final long autoCancelDurationMs;

    public MeteringInput(List<MeteringPoint> afPoints, List<MeteringPoint> aePoints, List<MeteringPoint> awbPoints, long autoCancelDurationMs) {
        this.afPoints = afPoints;
        this.aePoints = aePoints;
        this.awbPoints = awbPoints;
        this.autoCancelDurationMs = autoCancelDurationMs;
    }
}
