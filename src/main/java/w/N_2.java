package w;

/**
 * A lens state, read from a config under y0_2.C.
 */
public interface N_2 {
}
