/*
 * Logs info messages under the fixed Android tag PlayCore, prefixed with the instance tag.
 * Formatting is skipped when the level is not loggable.
 */
package playcore;

import android.util.Log;
import java.util.Locale;

/** Logs messages formatted with their arguments under a tag. */
public class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String format, Object[] args) {
        // Example: tag ReviewService, format "code %d" and args {3} give "ReviewService : code 3".
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
