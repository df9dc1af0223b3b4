package F;

/**
 * A holder of options.
 */
public interface j0_2 {
    /** The live option set, not a copy. */
    F_2 g();
}
