/*
 * The fields are fixed, but the list is stored as given, so its contents can still change.
 */
package capture;

import java.util.List;

/** A request whose first tag value tags the next image, under its key. */
public class PendingRequest {
    public final String tagKey;
    public final List<Object> tagValues;

    public PendingRequest(String tagKey, List<Object> tagValues) {
        this.tagKey = tagKey;
        this.tagValues = tagValues;
    }
}
