/*
 * Stores a snapshot of surfaces in an array and exposes it as a read-only list.
 */
package N5;

import b4.CaptureSurface;

import java.util.AbstractList;
import java.util.Collection;

/** An unmodifiable copy of a list of surfaces. */
public final class ConfigList extends AbstractList<CaptureSurface> {
    private final CaptureSurface[] items;

    private ConfigList(CaptureSurface[] items) {
        this.items = items;
    }

    public static ConfigList copyOf(Collection<? extends CaptureSurface> items) {
        // toArray copies the collection, so later changes to the source do not show; AbstractList
        // makes add and set throw UnsupportedOperationException.
        return new ConfigList(items.toArray(new CaptureSurface[0]));
    }

    @Override
    public CaptureSurface get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
