/*
 * Anything that can present its value as a PendingFuture.
 */
package pipeline;

import futures.PendingFuture;

/** Gives its value as a future. */
public interface FutureSource {
    PendingFuture toFuture();
}
