package futures;

import java.util.concurrent.Future;

/** A future whose result is set later. */
public interface PendingFuture extends Future<Object> {
}
