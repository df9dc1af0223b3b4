package F;

/**
 * A metering state, read from a config under y0_2.J.
 */
public interface A0_2 {
}
