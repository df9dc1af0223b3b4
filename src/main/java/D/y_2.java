package D;

/**
 * A burst state; c is the one read when a config sets none.
 */
public class y_2 {
    public static final y_2 c = new y_2();
}
