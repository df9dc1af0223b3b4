package F;

/**
 * A metering state, read from a config under ReadableConfig.METERING_STATE.
 */
public interface MeteringState {
}
