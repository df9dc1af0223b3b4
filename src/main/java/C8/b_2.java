package C8;

/**
 * The path provider channels' codec: the standard one, shared by all of them.
 */
public class b_2 extends g8.w_2 {
    public static final b_2 d = new b_2();
}
