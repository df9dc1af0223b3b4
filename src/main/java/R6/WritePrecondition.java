/*
 * Holds a write's existence requirement as a nullable Boolean: null (NONE) checks nothing, true
 * requires the key in the map, and false requires it absent.
 */
package R6;

import Q6.DocumentKey;

import java.util.Map;

/** What a write needs of its document: nothing, or that it exists (or does not). */
public final class WritePrecondition {
    public static final WritePrecondition NONE = new WritePrecondition(null);

    private final Boolean exists;

    private WritePrecondition(Boolean exists) {
        this.exists = exists;
    }

    public static WritePrecondition exists(boolean exists) {
        return new WritePrecondition(exists);
    }

    /** Throws IllegalStateException when the document's existence is not the one required. */
    public void check(DocumentKey key, Map<DocumentKey, ?> documents) {
        // The null test runs first because comparing the boxed value with a boolean unboxes it.
        // For example, exists=true with the key missing gives true != false and throws.
        if (exists != null && exists != documents.containsKey(key)) {
            throw new IllegalStateException((exists ? "No document to update: " : "Document already exists: ") + key.path);
        }
    }
}
