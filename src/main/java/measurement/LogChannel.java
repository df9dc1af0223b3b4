/*
 * Prints messages at one fixed Android log priority under the tag Measurement; every public method
 * funnels its arguments into print.
 */
package measurement;

import android.util.Log;

/** One log level: each message is printed with its arguments. */
public class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message, Object arg) {
        print(message, arg);
    }

    public void logForApp(LogArg appId, String message, Object arg) {
        // The app id is printed before the other argument.
        print(message, appId, arg);
    }

    public void logThreeArgs(String message, Object first, Object second, Object third) {
        print(message, first, second, third);
    }

    private void print(String message, Object... args) {
        // Each argument is appended after a comma and a space: print("sent", 3, null) gives "sent,
        // 3, null".
        StringBuilder text = new StringBuilder(message);
        for (Object arg : args) {
            text.append(", ").append(arg);
        }
        Log.println(priority, "Measurement", text.toString());
    }
}
