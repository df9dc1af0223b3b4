/*
 * An immutable key wrapping a camera id string.
 */
package resolvers;

/** A key made from a camera id. */
public class CameraIdKey {
    public final String cameraId;

    public CameraIdKey(String cameraId) {
        this.cameraId = cameraId;
    }
}
