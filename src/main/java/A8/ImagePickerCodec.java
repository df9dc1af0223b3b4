/*
 * Gives every image picker channel the same standard codec through one shared INSTANCE.
 */
package A8;

/**
 * The image picker channels' codec: the standard one, shared by all of them.
 */
public class ImagePickerCodec extends g8.StandardMessageCodec {
    public static final ImagePickerCodec INSTANCE = new ImagePickerCodec();
}
