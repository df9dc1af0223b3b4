package Q;

/**
 * A stabilisation mode: the first part of a Q.b_2.
 */
public interface a_2 {
}
