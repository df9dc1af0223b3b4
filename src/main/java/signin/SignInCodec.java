/*
 * A shared singleton codec that adds nothing to the standard encoding.
 */
package signin;

/**
 * The sign-in channels' codec: the standard one, shared by all of them.
 */
public class SignInCodec extends g8.StandardMessageCodec {
    public static final SignInCodec INSTANCE = new SignInCodec();
}
