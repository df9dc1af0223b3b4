package F;

/**
 * An AF state, read from a config under y0_2.A.
 */
public interface q0_2 {
}
