package F8;

/**
 * The video player channels' codec: the standard one, shared by all of them.
 */
public class i_2 extends g8.w_2 {
    public static final i_2 d = new i_2();
}
