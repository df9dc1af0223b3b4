/*
 * Carries the result of parsing user data for a write. MergeMode.mask reads data to find leaf
 * paths, and BatchWriter.set passes data and transforms into the mutation.
 */
package N6;

import K6.FieldKey;

import java.util.List;
import java.util.Map;

/** User data parsed for a write: the fields, the mask of the fields given, and field transforms. */
public final class ParsedData {
    public final Map<String, Object> data;
    public final List<FieldKey> mask;
    public final List<Object> transforms;

    public ParsedData(Map<String, Object> data, List<FieldKey> mask, List<Object> transforms) {
        this.data = data;
        this.mask = mask;
        this.transforms = transforms;
    }
}
