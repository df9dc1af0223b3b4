/*
 * Applies a set to the document map. Without a mask, it replaces the document with a copy of data.
 * With a mask, it copies the existing document, or starts empty when there is none, and writes
 * each masked field read from data into that copy, so unmasked fields survive.
 */
package R6;

import K6.FieldKey;

import Q6.DocumentKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Writes data to a document: the whole document without a mask, else only the masked fields. */
public final class SetMutation extends Mutation {
    public final Map<String, Object> data;
    public final List<FieldKey> mask;
    public final List<Object> transforms;

    public SetMutation(DocumentKey key, Map<String, Object> data, List<FieldKey> mask, WritePrecondition precondition, List<Object> transforms) {
        super(key, precondition);
        this.data = data;
        this.mask = mask;
        this.transforms = transforms;
    }

    @Override
    public void apply(Map<DocumentKey, Map<String, Object>> documents) {
        precondition.check(key, documents);
        if (mask == null) {
            // Copying data keeps later changes to the caller's map out of the stored document.
            documents.put(key, new HashMap<>(data));
            return;
        }
        // Working on a copy means the stored map is replaced, never edited in place; an absent key
        // starts from an empty map.
        final Map<String, Object> document = new HashMap<>(documents.getOrDefault(key, Map.of()));
        for (final FieldKey field : mask) {
            field.set(document, field.get(data));
        }
        documents.put(key, document);
    }
}
