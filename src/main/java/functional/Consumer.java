/*
 * A single-method callback that takes one untyped value and returns nothing.
 */
package functional;

/** Receives a value. */
public interface Consumer {
    void accept(Object value);
}
