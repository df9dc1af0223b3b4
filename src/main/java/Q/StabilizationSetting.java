/*
 * Fixes three nullable stabilisation parts at construction. The constructor takes them in the
 * order mode, optical, token, which differs from StabilizationBuilder's field order, so arguments
 * must be passed by position with care.
 */
package Q;

/**
 * A stabilisation value of three nullable parts: a mode, an optical setting and a token.
 */
public class StabilizationSetting {
    public final StabilizationMode mode;
    public final OpticalStabilization optical;
    public final k8.StabilizationToken token;

    public StabilizationSetting(StabilizationMode mode, OpticalStabilization optical, k8.StabilizationToken token) {
        this.mode = mode;
        this.optical = optical;
        this.token = token;
    }
}
