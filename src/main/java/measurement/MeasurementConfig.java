/*
 * A feature-flag set. isEnabled ignores the app id and only checks whether the flag name has been
 * added.
 */
package measurement;

import java.util.HashSet;
import java.util.Set;

/** The feature flags that are on. */
public class MeasurementConfig {
    public final Set<String> enabledFlags = new HashSet<>();

    public boolean isEnabled(String appId, String flag) {
        return enabledFlags.contains(flag);
    }
}
