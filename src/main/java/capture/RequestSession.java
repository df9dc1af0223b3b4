/*
 * Immutable pairing of a capture's callback holder with the tracker that is marked once the
 * capture finishes.
 */
package capture;

import glue.CaptureCallbackHolder;

/** A submitted capture: its callbacks and the tracker of its completion. */
public class RequestSession {
    public final CaptureCallbackHolder callbackHolder;
    public final RequestTracker tracker;

    public RequestSession(CaptureCallbackHolder callbackHolder, RequestTracker tracker) {
        this.callbackHolder = callbackHolder;
        this.tracker = tracker;
    }
}
