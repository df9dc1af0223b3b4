package F;

/**
 * Holds the key of the burst state.
 */
public interface Q_2 {
    /** The key of a D.y_2 value. */
    c_2 p = new c_2();
}
