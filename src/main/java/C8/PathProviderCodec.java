/*
 * Gives every path provider channel the same standard codec through one shared INSTANCE.
 */
package C8;

/**
 * The path provider channels' codec: the standard one, shared by all of them.
 */
public class PathProviderCodec extends g8.StandardMessageCodec {
    public static final PathProviderCodec INSTANCE = new PathProviderCodec();
}
