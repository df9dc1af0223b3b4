/*
 * Reader contract that AndroidImageReader fulfils by forwarding to the platform reader. The
 * acquire methods may return null when no image is ready, and every image they return must be
 * closed.
 */
package cameraimpl;

import android.view.Surface;
import camera.ImageProxy;
import java.util.concurrent.Executor;

/** A source of camera images that fills a surface. */
public interface ImageReader {
    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

    void clearOnImageAvailableListener();

    int getMaxImages();

    ImageProxy acquireNextImage();

    ImageProxy acquireLatestImage();

    int getImageFormat();

    int getWidth();

    int getHeight();

    Surface getSurface();

    void close();
}
