/*
 * Wraps android.util.Log so callers write warnings through one static helper.
 */
package D;

import android.util.Log;

/**
 * Logs through android.util.Log.
 */
public class LogHelper {
    /** Logs message as a warning under tag. */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
