/*
 * Implemented by AndroidImageReader's wrappers and SettableImageProxy; every acquired image must
 * be closed.
 */
package camera;

import images.ImageInfoHolder;

/** A camera image: its size and its info; closing it gives its buffer back to the reader. */
public interface ImageProxy {
    int getWidth();

    int getHeight();

    ImageInfoHolder getImageInfo();

    void close();
}
