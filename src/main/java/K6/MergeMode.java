/*
 * Chooses the field mask for a set: null for OVERWRITE, every leaf path of the parsed data for
 * MERGE_ALL, or an explicit list. OVERWRITE and MERGE_ALL both hold null fields, so mask tells
 * them apart only by identity.
 */
package K6;

import N6.ParsedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** How a set writes: overwrite the document, merge every given field, or merge only the listed fields. */
public final class MergeMode {
    /**
     * Both constants have null fields; any other MergeMode built with null behaves like MERGE_ALL
     * in mask.
     */
    public static final MergeMode OVERWRITE = new MergeMode(null);
    public static final MergeMode MERGE_ALL = new MergeMode(null);

    public final List<FieldKey> fields;

    private MergeMode(List<FieldKey> fields) {
        this.fields = fields;
    }

    public static MergeMode fields(List<FieldKey> fields) {
        return new MergeMode(fields);
    }

    /** The fields the set writes: null (all, replacing the document), the parsed data's leaves, or the listed ones. */
    public List<FieldKey> mask(ParsedData parsed) {
        if (this == OVERWRITE) {
            return null;
        }
        // A mode from fields(...) returns its stored list as is, even when the data has no such
        // fields.
        return fields != null ? fields : leaves(List.of(), parsed.data, new ArrayList<>());
    }

    /** Adds the path of each leaf under prefix, going into non-empty maps; an empty map is a leaf. */
    private static List<FieldKey> leaves(List<String> prefix, Map<?, ?> data, List<FieldKey> out) {
        for (final Map.Entry<?, ?> entry : data.entrySet()) {
            final List<String> path = new ArrayList<>(prefix);
            path.add(String.valueOf(entry.getKey()));
            // Example: {a:{b:1, c:{}}, d:2} gives a.b, a.c and d, because c's empty map counts as
            // a leaf.
            if (entry.getValue() instanceof Map && !((Map<?, ?>) entry.getValue()).isEmpty()) {
                leaves(path, (Map<?, ?>) entry.getValue(), out);
            } else {
                out.add(new FieldKey(path));
            }
        }
        return out;
    }
}
