package E8;

/**
 * The URL launcher channels' codec: the standard one, shared by all of them.
 */
public class c_2 extends g8.w_2 {
    public static final c_2 d = new c_2();
}
