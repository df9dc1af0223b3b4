package K6;

import N6.ParsedData;

import java.util.List;

/** How a set writes: overwrite the document, merge every given field, or merge only the listed fields. */
public final class MergeMode {
    public static final MergeMode OVERWRITE = new MergeMode(null);
    public static final MergeMode MERGE_ALL = new MergeMode(null);

    public final List<FieldKey> fields;

    private MergeMode(List<FieldKey> fields) {
        this.fields = fields;
    }

    public static MergeMode fields(List<FieldKey> fields) {
        return new MergeMode(fields);
    }

    /** The fields the set writes: null (all, replacing the document), the parsed data's own, or the listed ones. */
    public List<FieldKey> mask(ParsedData parsed) {
        if (this == OVERWRITE) {
            return null;
        }
        return fields != null ? fields : parsed.mask;
    }
}
