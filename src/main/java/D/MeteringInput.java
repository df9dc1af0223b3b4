package D;

import android.graphics.PointF;

import java.util.List;

/** A focus and metering request: points (normalised to the preview frame) per kind, and auto-cancel delay. */
public final class MeteringInput {
    public final List<PointF> afPoints;
    public final List<PointF> aePoints;
    public final List<PointF> awbPoints;
    public final long autoCancelDurationMs;

    public MeteringInput(List<PointF> afPoints, List<PointF> aePoints, List<PointF> awbPoints, long autoCancelDurationMs) {
        this.afPoints = afPoints;
        this.aePoints = aePoints;
        this.awbPoints = awbPoints;
        this.autoCancelDurationMs = autoCancelDurationMs;
    }
}
