package F;

/**
 * Holds the key of the stabilisation value.
 */
public interface StabilizationConfig {
    /** The key of a Q.StabilizationSetting value, which merges part by part. */
    OptionKey STABILIZATION = new OptionKey();
}
