/*
 * Holds the device's quirk registry, built from an empty list, so get returns null and getAll
 * returns an empty list for every type.
 */
package interop;

import java.util.Collections;
import quirklist.QuirkList;

/** The quirks known for this device: none are known here. */
public final class DeviceQuirks {
    public static final QuirkList registry = new QuirkList(Collections.emptyList());

    private DeviceQuirks() {
    }
}
