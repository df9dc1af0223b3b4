/*
 * Checked exception carrying only a cause; its message comes from that cause.
 */
package camera;

/** The cameras could not be set up. */
public class CameraInitException extends Exception {
    public CameraInitException(Throwable cause) {
        super(cause);
    }
}
