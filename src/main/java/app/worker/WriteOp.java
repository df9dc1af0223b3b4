/*
 * Immutable, and fields are stored as given; nothing here checks that type is a handled value or
 * that data and options suit it.
 */
package app.worker;

import java.util.Map;

/** One write of a mode 0 batch: type 2 update, 3 set (with options), 4 delete; other types are skipped. */
public final class WriteOp {
    public final int type;
    public final String path;
    public final Map<String, Object> data;
    public final MergeOptions options;

    public WriteOp(int type, String path, Map<String, Object> data, MergeOptions options) {
        this.type = type;
        this.path = path;
        this.data = data;
        this.options = options;
    }
}
