/*
 * Writes info-level lines under the tag Logger, detail first: log("failed", "code 404") prints
 * "code 404: failed".
 */
package logging;

import android.util.Log;

/**
 * Logs coded messages through android.util.Log.
 */
public class Logger {
    /** Logs message after its detail, such as "code 404". */
    public static void log(String message, String detail) {
        Log.i("Logger", detail + ": " + message);
    }
}
