package completion;

import futures.PendingFuture;
import java.util.concurrent.CompletableFuture;

/** A future that is completed by hand, or cancelled. */
public class SettableFuture extends CompletableFuture<Object> implements PendingFuture {
}
