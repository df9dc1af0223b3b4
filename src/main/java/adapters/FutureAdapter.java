package adapters;

import completion.SettableFuture;
import futures.PendingFuture;
import resolvers.CompleterTask;

/** Makes a future that a resolver completes. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static PendingFuture create(CompleterTask task) {
        return new SettableFuture();
    }
}
