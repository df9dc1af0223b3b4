/*
 * Holds the result as fromJson produces it: maps, lists, primitives or null.
 */
package V6;

/** A function's decoded result. */
public final class FunctionResult {
    public final Object data;

    public FunctionResult(Object data) {
        this.data = data;
    }
}
