package B5;

/**
 * A session source; the caller implements it.
 */
public interface q0_2 {
    n1_2 m();
}
