package L;

/**
 * Holds the key of a config's string value.
 */
public interface j_2 {
    /** The key of a String value. */
    F.c_2 M = new F.c_2();
}
