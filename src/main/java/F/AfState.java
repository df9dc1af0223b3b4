package F;

/**
 * An AF state, read from a config under ReadableConfig.AF_STATE.
 */
public interface AfState {
}
