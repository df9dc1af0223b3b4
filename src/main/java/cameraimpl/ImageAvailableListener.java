/*
 * AndroidImageReader calls it on the executor registered with it.
 */
package cameraimpl;

/** Told when a reader has an image ready. */
public interface ImageAvailableListener {
    void onImageAvailable(ImageReader reader);
}
