package w;

/**
 * A lens state, read from a config under ReadableConfig.LENS_STATE.
 */
public interface LensState {
}
