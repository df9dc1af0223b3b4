/*
 * Decorates another image: width, height and info come from the values passed in, while close is
 * forwarded so the wrapped image is still released.
 */
package camera;

import android.util.Size;
import images.ImageInfoHolder;

/** An image that reports the given size and info in place of its own. */
public class SettableImageProxy implements ImageProxy {
    private final ImageProxy image;
    private final Size size;
    private final ImageInfoHolder info;

    public SettableImageProxy(ImageProxy image, Size size, ImageInfoHolder info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageInfoHolder getImageInfo() {
        return info;
    }

    @Override
    public void close() {
        // Closing this proxy is how the wrapped image gets closed, so callers close the wrapper,
        // not the original.
        image.close();
    }
}
