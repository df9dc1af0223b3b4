package D;

import android.util.Log;

/**
 * Logs through android.util.Log.
 */
public class d_2 {
    /** Logs message as a warning under tag. */
    public static void R(String tag, String message) {
        Log.w(tag, message);
    }
}
