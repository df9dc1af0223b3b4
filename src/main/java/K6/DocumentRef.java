/*
 * Names one document by key within one database instance. update builds a partial document and a
 * field mask from its arguments, then sends a single set mutation through the client.
 */
package K6;

import Q6.DocumentKey;

import R6.SetMutation;
import R6.WritePrecondition;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A document of one database instance. */
public final class DocumentRef {
    public final FirebaseFirestore firestore;
    public final DocumentKey key;

    public DocumentRef(FirebaseFirestore firestore, DocumentKey key) {
        this.firestore = firestore;
        this.key = key;
    }

    /** Changes the given fields of the existing document; more holds further field, value pairs. */
    public Task<Void> update(FieldKey field, Object value, Object... more) {
        final Map<String, Object> data = new HashMap<>();
        final List<FieldKey> mask = new ArrayList<>();
        field.set(data, value);
        mask.add(field);
        // more is read in pairs: a FieldKey at each even index and its value right after. An odd
        // count fails with ArrayIndexOutOfBoundsException. Example: update(a.b, 1, c, 2) gives
        // data {a:{b:1}, c:2} and mask [a.b, c].
        for (int i = 0; i < more.length; i += 2) {
            final FieldKey next = (FieldKey) more[i];
            next.set(data, more[i + 1]);
            mask.add(next);
        }
        // Unlike BatchWriter.set, which uses NONE, this write carries the exists(true)
        // precondition, and the mask limits it to the listed fields.
        return firestore.client.write(List.of(new SetMutation(key, data, mask, WritePrecondition.exists(true), List.of())));
    }
}
