/*
 * Checked exception carrying a message and its underlying cause.
 */
package camera;

/** A camera that cannot be opened. */
public class CameraUnavailableException extends Exception {
    public CameraUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
