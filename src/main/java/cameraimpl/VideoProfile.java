/*
 * Immutable frame width and height, as read from the camcorder profile.
 */
package cameraimpl;

/** A video encoder profile's frame size. */
public class VideoProfile {
    public final int width;
    public final int height;

    public VideoProfile(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
