/*
 * Guards code that must run on the main thread by throwing IllegalStateException when called from
 * any other thread.
 */
package threading;

import android.os.Looper;

/** Thread checks. */
public final class Threads {
    private Threads() {
    }

    public static void checkMainThread() {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
