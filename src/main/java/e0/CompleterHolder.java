/*
 * Whichever of set or fail runs first decides the outcome; later calls are ignored, because a
 * CompletableFuture completes only once.
 */
package e0;

import java.util.concurrent.CompletableFuture;

/** The caller's pending result: completed once, with a value or a failure, seen through future. */
public final class CompleterHolder {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public void set(Object value) {
        future.complete(value);
    }

    public void fail(Throwable failure) {
        future.completeExceptionally(failure);
    }
}
