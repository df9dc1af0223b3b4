/*
 * Exposes an image's tags and timestamp by reading them, on each call, from the capture-result
 * info it wraps.
 */
package images;

import cameraimpl.TagBundle;
import info.CaptureResultInfo;

/** An image's info, taken from its capture result: its tags and timestamp. */
public class ImageInfoHolder {
    private final CaptureResultInfo info;

    public ImageInfoHolder(CaptureResultInfo info) {
        this.info = info;
    }

    public TagBundle getTagBundle() {
        return info.tagBundle;
    }

    public long getTimestamp() {
        return info.timestamp;
    }
}
