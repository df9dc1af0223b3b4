/*
 * Callback taking a result code and an untyped value.
 */
package b4;

/** Receives a delivered result. */
public interface ResultSink {
    void onResult(int code, Object value);
}
