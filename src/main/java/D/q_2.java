package D;

/**
 * A device state, read from a config under y0_2.F_3.
 */
public interface q_2 {
}
