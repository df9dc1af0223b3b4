/*
 * A null check that throws NullPointerException naming the argument, for example "id must not be
 * null".
 */
package h9;

/** Argument checks. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
