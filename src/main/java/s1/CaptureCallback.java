/*
 * Passes a result code and value straight to the given sink.
 */
package s1;

import b4.ResultSink;

/** Delivers results to a sink. */
public class CaptureCallback {
    public void deliver(int code, Object value, ResultSink sink) {
        sink.onResult(code, value);
    }
}
