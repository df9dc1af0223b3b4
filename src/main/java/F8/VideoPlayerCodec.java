/*
 * Gives every video player channel the same standard codec through one shared INSTANCE.
 */
package F8;

/**
 * The video player channels' codec: the standard one, shared by all of them.
 */
public class VideoPlayerCodec extends g8.StandardMessageCodec {
    public static final VideoPlayerCodec INSTANCE = new VideoPlayerCodec();
}
