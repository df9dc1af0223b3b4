/*
 * An immutable queue entry: the trigger URI as text, which processQueue parses, with its timestamp
 * and integer source.
 */
package measurement;

/** A trigger URI waiting to be registered, with its source and timestamp. */
public class TriggerUriInfo {
    public final String uri;
    public final long timestamp;
    public final int source;

    public TriggerUriInfo(String uri, long timestamp, int source) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.source = source;
    }
}
