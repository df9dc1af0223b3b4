/*
 * Hands a resolver the means to complete one SettableFuture; calls after the first return false
 * and leave the value unchanged.
 */
package completion;

/** Completes its future. */
public class Completer {
    private final SettableFuture future;

    public Completer(SettableFuture future) {
        this.future = future;
    }

    /** Completes the future with the value; true only if this call completed it. */
    public boolean set(Object value) {
        return future.complete(value);
    }
}
