/*
 * Turns an exception into one error call on a ResultCallback, using the failure's simple class
 * name as the error code.
 */
package F9;

import n8.ResultCallback;

import java.util.concurrent.ExecutionException;

/** Reports failures to a ResultCallback. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The error code is the failure's class name; a task's ExecutionException is unwrapped first. */
    public static void reportError(ResultCallback callback, Exception e) {
        // Only an ExecutionException with a non-null cause is unwrapped; any other exception is
        // reported as it is.
        final Throwable cause = e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e;
        // The details argument is always null, and a failure without a message passes a null
        // message.
        callback.error(cause.getClass().getSimpleName(), cause.getMessage(), null);
    }
}
