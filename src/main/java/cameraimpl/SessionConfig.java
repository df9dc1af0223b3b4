/*
 * Holds the output surfaces; the list is stored as given, not copied.
 */
package cameraimpl;

import android.view.Surface;
import java.util.List;

/** A capture session's configuration: the surfaces it outputs to. */
public class SessionConfig {
    public final List<Surface> surfaces;

    public SessionConfig(List<Surface> surfaces) {
        this.surfaces = surfaces;
    }
}
