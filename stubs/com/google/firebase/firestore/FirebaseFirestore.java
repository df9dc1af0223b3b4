// Stand-in for Cloud Firestore's FirebaseFirestore: the document database is held here, in memory.
package com.google.firebase.firestore;

import K6.DocumentRef;
import K6.FieldKey;

import N6.ParsedData;

import Q6.DocumentKey;

import R6.Mutation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    /** The client, which holds the documents. */
    public final Client client = new Client();
    /** The reader of user data. */
    public final DataReader dataReader = new DataReader();

    public DocumentRef document(String path) {
        // Nothing checks the path here, while Cloud Firestore throws IllegalArgumentException for
        // a path with an odd number of segments.
        return new DocumentRef(this, new DocumentKey(path));
    }

    /** Checks that the reference belongs to this instance. */
    public void checkReference(DocumentRef ref) {
        if (ref.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }

    public static final class Client {
        /** The documents by key: null until started, then replaced whole by each write. */
        public volatile Map<DocumentKey, Map<String, Object>> documents;

        public synchronized void ensureStarted() {
            if (documents == null) {
                documents = new HashMap<>();
            }
        }

        /** Applies every mutation, or none when one fails; the task fails with that failure. */
        public synchronized Task<Void> write(List<? extends Mutation> mutations) {
            ensureStarted();
            final Map<DocumentKey, Map<String, Object>> next = new HashMap<>(documents);
            try {
                for (final Mutation mutation : mutations) {
                    mutation.apply(next);
                }
            }
            catch (RuntimeException e) {
                return Tasks.forException(e);
            }
            documents = next;
            final TaskCompletionSource<Void> done = new TaskCompletionSource<>();
            done.setResult(null);
            return done.getTask();
        }
    }

    public static final class DataReader {
        /** The fields as given, with a mask of their keys; no transforms. */
        public ParsedData parseSetData(Map<String, Object> data) {
            final List<FieldKey> mask = new ArrayList<>();
            for (final String key : data.keySet()) {
                mask.add(new FieldKey(List.of(key)));
            }
            // Any value is taken as it is here, while Cloud Firestore throws
            // IllegalArgumentException for a value of an unsupported type.
            return new ParsedData(new HashMap<>(data), mask, List.of());
        }

        /** Each key read as a dotted field path, the fields set at those paths, with a mask of them; no transforms. */
        public ParsedData parseUpdateData(Map<String, Object> data) {
            final Map<String, Object> fields = new HashMap<>();
            final List<FieldKey> mask = new ArrayList<>();
            for (final Map.Entry<String, Object> entry : data.entrySet()) {
                final FieldKey field = FieldKey.parse(entry.getKey());
                field.set(fields, entry.getValue());
                mask.add(field);
            }
            return new ParsedData(fields, mask, List.of());
        }
    }
}
