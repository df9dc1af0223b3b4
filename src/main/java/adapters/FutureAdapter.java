/*
 * Creates a SettableFuture, gives the task a Completer bound to it and returns that same future,
 * so whatever the task completes is what the caller holds.
 */
package adapters;

import completion.Completer;
import completion.SettableFuture;
import futures.PendingFuture;
import resolvers.CompleterTask;

/** Makes a future and hands its completer to the resolver. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static PendingFuture create(CompleterTask task) {
        SettableFuture future = new SettableFuture();
        task.attach(new Completer(future));
        return future;
    }
}
