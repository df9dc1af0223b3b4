/*
 * Read-only camera facts; CameraCharacteristicsInfo supplies them from characteristics.
 */
package cameraimpl;

/** A camera's lens facing (0 front, 1 back) and its sensor's rotation. */
public interface CameraInfo {
    int getLensFacing();

    /** The sensor's rotation in degrees relative to a display at the given Surface rotation. */
    int getSensorRotationDegrees(int displayRotation);
}
