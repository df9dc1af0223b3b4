/*
 * An immutable record of a capture result, which may be null, together with its image's tag bundle
 * and timestamp; ImageInfoHolder reads the latter two.
 */
package info;

import android.hardware.camera2.CaptureResult;
import cameraimpl.TagBundle;

/** A capture result, or null, with the tags and the timestamp of its image. */
public class CaptureResultInfo {
    public final CaptureResult result;
    public final TagBundle tagBundle;
    public final long timestamp;

    public CaptureResultInfo(CaptureResult result, TagBundle tagBundle, long timestamp) {
        this.result = result;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }
}
