/*
 * Checked exception carrying only a message, with no cause.
 */
package camera;

/** A request that was cancelled before it completed. */
public class RequestCancelledException extends Exception {
    public RequestCancelledException(String message) {
        super(message);
    }
}
