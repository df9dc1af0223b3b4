/*
 * Checked exception carrying a message and the failure that caused it.
 */
package camera;

/** A capture error, with its cause. */
public class CaptureException extends Exception {
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
