/*
 * Deletes one document from the in-memory document map once its precondition holds.
 */
package R6;

import Q6.DocumentKey;

import java.util.Map;

/** Removes a document. */
public final class DeleteMutation extends Mutation {
    public DeleteMutation(DocumentKey key, WritePrecondition precondition) {
        super(key, precondition);
    }

    @Override
    public void apply(Map<DocumentKey, Map<String, Object>> documents) {
        // A failed check throws here, before the map is touched.
        precondition.check(key, documents);
        documents.remove(key);
    }
}
