package F;

/**
 * Holds the key of the burst state.
 */
public interface BurstConfig {
    /** The key of a D.BurstState value. */
    OptionKey BURST_STATE = new OptionKey();
}
