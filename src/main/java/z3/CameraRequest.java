package z3;

/** A request the producer state is kept for. */
public class CameraRequest {
}
