/*
 * Immutable holder of a database name, which FirestoreHelper uses as its cache key.
 */
package app.worker;

/** Names the database instance that modes 0 and 1 write to. */
public final class FirestoreRef {
    public final String database;

    public FirestoreRef(String database) {
        this.database = database;
    }
}
