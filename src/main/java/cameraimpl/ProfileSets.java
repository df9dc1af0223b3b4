/*
 * Builds a ProfileSet from unmodifiable copies of the given lists, so later changes to the
 * caller's lists never reach the set; a null list makes the copy throw.
 */
package cameraimpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds unchanging profile sets. */
public final class ProfileSets {
    private ProfileSets() {
    }

    public static ProfileSet create(int defaultDuration, int fileFormat, List audioProfiles, List videoProfiles) {
        return new ProfileSet(defaultDuration, fileFormat, Collections.unmodifiableList(new ArrayList<>(audioProfiles)),
                Collections.unmodifiableList(new ArrayList<VideoProfile>(videoProfiles)));
    }
}
