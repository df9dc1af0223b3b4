/*
 * Both fields may be null; merge is a boxed Boolean, so it can be unset as well as true or false.
 */
package app.worker;

import java.util.List;

/** A set's merge options: merge true merges every given field, else mergeFields (paths) if given. */
public final class MergeOptions {
    public final Boolean merge;
    public final List<Object> mergeFields;

    public MergeOptions(Boolean merge, List<Object> mergeFields) {
        this.merge = merge;
        this.mergeFields = mergeFields;
    }
}
