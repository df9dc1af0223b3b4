/*
 * Gives every URL launcher channel the same standard codec through one shared INSTANCE.
 */
package E8;

/**
 * The URL launcher channels' codec: the standard one, shared by all of them.
 */
public class UrlLauncherCodec extends g8.StandardMessageCodec {
    public static final UrlLauncherCodec INSTANCE = new UrlLauncherCodec();
}
