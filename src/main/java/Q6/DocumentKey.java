/*
 * Wraps a document path so that keys with equal path strings are equal and hash alike, letting
 * them index document maps.
 */
package Q6;

/** A document's path, which identifies it in the database. */
public final class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && path.equals(((DocumentKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
