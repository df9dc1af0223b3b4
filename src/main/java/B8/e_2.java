package B8;

/**
 * The in-app purchase channels' codec: the standard one, shared by all of them.
 */
public class e_2 extends g8.w_2 {
    public static final e_2 d = new e_2();
}
