/*
 * Holds an update's target path and its field map, whose keys may be of either kind, hence the
 * Object key type.
 */
package app.worker;

import java.util.Map;

/** Mode 1's input: the document path and the fields to change (String paths or FieldKeys). */
public final class UpdateOp {
    public final String path;
    public final Map<Object, Object> data;

    public UpdateOp(String path, Map<Object, Object> data) {
        this.path = path;
        this.data = data;
    }
}
