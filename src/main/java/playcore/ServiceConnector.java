/*
 * Lazily creates the review service client and keeps the handler that requests run on.
 */
package playcore;

import android.content.Context;
import android.os.Handler;
import appstore.ReviewService;

/** The connection to the app store's review service, and the handler its calls run on. */
public class ServiceConnector {
    private final Context context;
    private final Handler handler;
    private ReviewService service;

    public ServiceConnector(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }

    /** Connects on first use. */
    public ReviewService connect() {
        // The client is created on the first call; every later call returns the same instance.
        if (service == null) {
            service = new ReviewService(context);
        }
        return service;
    }
}
