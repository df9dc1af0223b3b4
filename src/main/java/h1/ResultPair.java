/*
 * An immutable pair of an integer result code and the value that goes with it.
 */
package h1;

/** A result code and its value. */
public final class ResultPair {
    public final int code;
    public final Object value;

    public ResultPair(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
