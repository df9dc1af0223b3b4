package k8;

/**
 * A token: the third part of a Q.b_2.
 */
public interface V_2 {
}
