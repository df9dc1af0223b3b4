/*
 * Accumulates surfaces from each added config in add order, keeping duplicates. build returns a
 * copy, so the builder can keep adding afterwards without changing built configs.
 */
package cameraimpl;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;

/** Merges session configs: the merged config outputs to all their surfaces. */
public class SessionConfigBuilder {
    private final List<Surface> surfaces = new ArrayList<>();

    public SessionConfigBuilder add(SessionConfig config) {
        surfaces.addAll(config.surfaces);
        return this;
    }

    public SessionConfig build() {
        return new SessionConfig(new ArrayList<>(surfaces));
    }
}
