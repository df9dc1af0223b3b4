/*
 * Holds one main-thread executor, built once from a Handler on the main looper and shared by every
 * caller. checkState throws IllegalStateException with the given message when its condition is
 * false.
 */
package checks;

import android.os.Handler;
import android.os.Looper;
import executors.HandlerScheduler;
import java.util.concurrent.Executor;

/** State checks, and the executor that observer tasks run on. */
public final class Checks {
    private static final Executor MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private Checks() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** The main thread's executor. */
    public static Executor executor() {
        return MAIN;
    }
}
