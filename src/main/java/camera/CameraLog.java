/*
 * Forwards debug messages to the platform log under the given tag.
 */
package camera;

import android.util.Log;

/** Camera logging. */
public final class CameraLog {
    private CameraLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
