/*
 * Immutable, so a request's aborted state never changes after construction.
 */
package capture;

/** A capture request; aborted when it was given up before it ran. */
public class CaptureRequest {
    public final boolean aborted;

    public CaptureRequest(boolean aborted) {
        this.aborted = aborted;
    }
}
