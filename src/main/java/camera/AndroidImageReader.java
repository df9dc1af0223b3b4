/*
 * Adapts the platform ImageReader to ImageReaderProxy by forwarding each call. Each acquired Image
 * is wrapped in an ImageProxy whose info carries only the image timestamp, an empty tag bundle and
 * no capture result. Listener callbacks are re-posted to the given executor, and the listener
 * receives this adapter.
 */
package camera;

import android.media.Image;
import android.view.Surface;
import cameraimpl.ImageAvailableListener;
import cameraimpl.TagBundle;
import images.ImageInfoHolder;
import info.CaptureResultInfo;
import java.util.concurrent.Executor;

/** An ImageReaderProxy over an Android ImageReader; its listener is set from a thread with a looper. */
public class AndroidImageReader implements ImageReaderProxy {
    private final android.media.ImageReader reader;

    public AndroidImageReader(android.media.ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        // The platform callback only re-posts to executor, so the listener runs there and is given
        // this adapter rather than the platform reader.
        reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)), null);
    }

    @Override
    public void clearOnImageAvailableListener() {
        // A null listener unregisters; tasks already queued on the executor still run.
        reader.setOnImageAvailableListener(null, null);
    }

    @Override
    public int getMaxImages() {
        return reader.getMaxImages();
    }

    @Override
    public ImageProxy acquireNextImage() {
        return wrap(reader.acquireNextImage());
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return wrap(reader.acquireLatestImage());
    }

    @Override
    public int getImageFormat() {
        return reader.getImageFormat();
    }

    @Override
    public int getWidth() {
        return reader.getWidth();
    }

    @Override
    public int getHeight() {
        return reader.getHeight();
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public void close() {
        reader.close();
    }

    private static ImageProxy wrap(Image image) {
        // The platform returns null when no image is ready, and that null is passed on rather than
        // wrapped.
        return image == null ? null : new ImageProxy() {
            @Override
            public int getWidth() {
                return image.getWidth();
            }

            @Override
            public int getHeight() {
                return image.getHeight();
            }

            @Override
            public ImageInfoHolder getImageInfo() {
                // Builds a new holder on every call, using the image's own timestamp.
                return new ImageInfoHolder(new CaptureResultInfo(null, TagBundle.EMPTY, image.getTimestamp()));
            }

            @Override
            public void close() {
                // Images left open count toward getMaxImages, after which the platform reader
                // refuses further acquires.
                image.close();
            }
        };
    }
}
