/*
 * Models a field path as a list of segments that walks and writes nested maps. parse splits a
 * dotted name, get follows the segments through maps, and set writes along the path while
 * replacing each intermediate map with a copy. equals and hashCode depend only on the segments, so
 * equal paths act as the same key in sets and maps.
 */
package K6;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A field path: the segments of a dotted name, equal when the segments are. */
public final class FieldKey {
    public final List<String> segments;

    public FieldKey(List<String> segments) {
        this.segments = segments;
    }

    public static FieldKey parse(String path) {
        // With limit -1 the split always yields at least one segment, one more than the number of
        // dots; for example, a.b.c gives three. set relies on there being at least one.
        return new FieldKey(Arrays.asList(path.split("\\.", -1)));
    }

    /** The value at this path in a document, or null when there is none. */
    public Object get(Map<String, Object> document) {
        Object value = document;
        for (final String segment : segments) {
            // Stops as soon as a non-map is reached, so a path that runs past a leaf gives null.
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }

    /** Writes the value at this path, copying the maps on the way, so no map it was read from changes. */
    @SuppressWarnings("unchecked")
    public void set(Map<String, Object> document, Object value) {
        Map<String, Object> map = document;
        // Walks every segment but the last; an intermediate value that is not a map is replaced by
        // a new empty map.
        for (final String segment : segments.subList(0, segments.size() - 1)) {
            final Object child = map.get(segment);
            final Map<String, Object> copy = child instanceof Map ? new HashMap<>((Map<String, Object>) child) : new HashMap<>();
            // The copy is put back in place of the original, so the caller's document changes at
            // each level but the maps it referenced do not.
            map.put(segment, copy);
            map = copy;
        }
        // The last segment is overwritten whatever it held before; for example, setting a.b on
        // {a:{b:1}} puts the new value at b in a's copy.
        map.put(segments.get(segments.size() - 1), value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldKey && segments.equals(((FieldKey) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
