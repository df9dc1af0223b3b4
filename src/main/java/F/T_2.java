package F;

/**
 * Holds the key of the stabilisation value.
 */
public interface T_2 {
    /** The key of a Q.b_2 value, which merges part by part. */
    c_2 y = new c_2();
}
