/*
 * Converts a mixed list of merge fields into FieldKey paths, keeping the input order.
 */
package I;

import K6.FieldKey;

import java.util.ArrayList;
import java.util.List;

/** Turns merge fields into field paths. */
public final class ArrayUnion {
    private ArrayUnion() {
    }

    /** A String is parsed as a dotted path; a FieldKey is kept as it is. */
    public static ArrayList<FieldKey> toFieldPathList(List<?> fields) {
        final ArrayList<FieldKey> paths = new ArrayList<>();
        for (final Object field : fields) {
            // Any other element type fails the cast with a ClassCastException; a null element
            // passes the cast and is added as null.
            paths.add(field instanceof String ? FieldKey.parse((String) field) : (FieldKey) field);
        }
        return paths;
    }
}
