package Q;

/**
 * An optical stabilisation setting: the second part of a Q.b_2.
 */
public interface c_2 {
}
