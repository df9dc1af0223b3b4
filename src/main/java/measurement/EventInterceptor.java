/*
 * A callback that receives each logged event's origin, name, parameters and timestamp.
 */
package measurement;

import android.os.Bundle;

/** Receives the events that the app logs before they are recorded. */
public interface EventInterceptor {
    void logEvent(String origin, String name, Bundle params, long timestamp);
}
