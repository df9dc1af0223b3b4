/*
 * A quirk interface that reports the only output sizes a device supports.
 */
package interop;

import android.util.Size;
import java.util.Collection;
import quirks.Quirk;

/** A device quirk that allows only some sizes. */
public interface SizeQuirk extends Quirk {
    Collection<Size> getSupportedSizes();
}
