/*
 * Forwards image-available events to a listener, but passes the wrapping reader instead of the one
 * that fired, so the listener acquires images through the wrapper.
 */
package glue;

import cameraimpl.ImageAvailableListener;
import cameraimpl.ImageReader;

/**
 * Index 8: when the wrapped reader has an image, tells the listener with the wrapping reader, so
 * that the image is acquired through it.
 */
public class ListenerAdapter implements ImageAvailableListener {
    private final ImageReader wrapping;
    private final ImageAvailableListener listener;

    public ListenerAdapter(int index, ImageReader wrapping, ImageAvailableListener listener) {
        this.wrapping = wrapping;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // The reader that fired is dropped, and wrapping is passed on in its place.
        listener.onImageAvailable(wrapping);
    }
}
