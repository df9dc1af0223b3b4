package b4;

/** A surface that a producer makes. */
public class CaptureSurface {
}
