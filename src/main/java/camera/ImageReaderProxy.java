package camera;

import cameraimpl.ImageReader;

/** The image reader that a tagging reader wraps. */
public interface ImageReaderProxy extends ImageReader {
}
