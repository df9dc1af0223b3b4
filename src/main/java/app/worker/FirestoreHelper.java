/*
 * Caches one client per database name in a static map. The method is synchronized, so concurrent
 * first calls for the same name create only one client.
 */
package app.worker;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/** Gives the database client of a FirestoreRef, made on first use and then reused. */
public final class FirestoreHelper {
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    private FirestoreHelper() {
    }

    public static synchronized FirebaseFirestore getFirestore(FirestoreRef ref) {
        return INSTANCES.computeIfAbsent(ref.database, database -> new FirebaseFirestore());
    }
}
