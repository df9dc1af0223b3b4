/*
 * Stores each source's last trigger-registration timestamp in a SparseArray keyed by source.
 * setTriggerTimestamps replaces the whole array rather than merging into it.
 */
package measurement;

import android.util.SparseArray;

/** Stored trigger settings: each source's last registration timestamp. */
public class TriggerSettings {
    private SparseArray<Long> triggerTimestamps = new SparseArray<>();

    public SparseArray<Long> getTriggerTimestamps() {
        return triggerTimestamps;
    }

    public void setTriggerTimestamps(SparseArray<Long> timestamps) {
        triggerTimestamps = timestamps;
    }
}
