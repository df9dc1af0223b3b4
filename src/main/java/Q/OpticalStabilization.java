package Q;

/**
 * An optical stabilisation setting: the second part of a Q.StabilizationSetting.
 */
public interface OpticalStabilization {
}
