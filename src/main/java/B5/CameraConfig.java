package B5;

/** A player that producers' surfaces are made for. */
public interface CameraConfig {
}
