/*
 * Base of the writes that commit applies to a map from keys to field maps; each subclass calls its
 * precondition's check before changing the map.
 */
package R6;

import Q6.DocumentKey;

import java.util.Map;

/** A write to one document, applied at commit once its precondition holds. */
public abstract class Mutation {
    public final DocumentKey key;
    /**
     * WritePrecondition.NONE means no requirement; apply calls check on this value, so it cannot
     * be null.
     */
    public final WritePrecondition precondition;

    protected Mutation(DocumentKey key, WritePrecondition precondition) {
        this.key = key;
        this.precondition = precondition;
    }

    /** Checks the precondition and writes to the documents, replacing any document it changes. */
    public abstract void apply(Map<DocumentKey, Map<String, Object>> documents);
}
