/*
 * Groups error, warn and verbose log channels, each bound to its Android priority, and wraps
 * strings as printable LogArg values.
 */
package measurement;

import android.util.Log;

/** The measurement log, one channel a level. */
public class MeasurementLog {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    /** Marks a value as safe to print. */
    public static LogArg safeArg(String value) {
        return new LogArg(value);
    }
}
