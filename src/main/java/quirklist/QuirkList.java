/*
 * Keeps a copy of the quirk list and finds quirks by type. getAll filters with Class.isInstance,
 * so subclasses and interface implementations match, and get takes the first match in list order.
 */
package quirklist;

import java.util.ArrayList;
import java.util.List;
import quirks.Quirk;

/** A device's quirks. */
public class QuirkList {
    private final List<Quirk> quirks;

    public QuirkList(List<Quirk> quirks) {
        // Copying means later changes to the caller's list do not affect lookups.
        this.quirks = new ArrayList<>(quirks);
    }

    /** The first quirk of the class, or null. */
    public Quirk get(Class<?> type) {
        ArrayList<Quirk> found = getAll(type);
        // No match gives null rather than an exception.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The quirks of the class, in order. */
    public ArrayList<Quirk> getAll(Class<?> type) {
        ArrayList<Quirk> found = new ArrayList<>();
        for (Quirk quirk : quirks) {
            if (type.isInstance(quirk)) {
                found.add(quirk);
            }
        }
        return found;
    }
}
