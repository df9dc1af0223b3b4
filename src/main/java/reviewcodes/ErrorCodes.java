/*
 * Static tables keyed by review error code, filled once when the class loads. Codes -1 and -2 each
 * map to a user message and to a constant name.
 */
package reviewcodes;

import java.util.HashMap;
import java.util.Map;

/** Review error codes: the message and the constant name of each. */
public final class ErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final Map<Integer, String> names = new HashMap<>();

    static {
        messages.put(-1, "The app store is not installed, or is not the official version.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
        messages.put(-2, "The request is not valid: the app is not installed.");
        names.put(-2, "INVALID_REQUEST");
    }

    private ErrorCodes() {
    }
}
