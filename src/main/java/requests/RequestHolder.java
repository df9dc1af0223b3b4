/*
 * An immutable holder for one capture request.
 */
package requests;

import capture.CaptureRequest;

/** Holds a capture request. */
public class RequestHolder {
    public final CaptureRequest request;

    public RequestHolder(CaptureRequest request) {
        this.request = request;
    }
}
