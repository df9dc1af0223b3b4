package A8;

/**
 * The image picker channels' codec: the standard one, shared by all of them.
 */
public class u_2 extends g8.w_2 {
    public static final u_2 d = new u_2();
}
