/*
 * A Runnable for the connector's handler: it connects lazily and hands the service to the review
 * request. A RuntimeException thrown while connecting or running fails this task's own source
 * instead of escaping to the handler.
 */
package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;
import review.RequestReviewTask;

/**
 * Runs a request on the connector's handler: it connects if needed, then runs it. The request
 * completes its own source; a failure that it throws is set on this task's source.
 */
public class ServiceTask implements Runnable {
    private final ServiceConnector connector;
    private final TaskCompletionSource source;
    private final RequestReviewTask request;

    public ServiceTask(ServiceConnector connector, TaskCompletionSource source, TaskCompletionSource requestSource,
            RequestReviewTask request) {
        this.connector = connector;
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            request.run(connector.connect());
        } catch (RuntimeException e) {
            // Only this source records the failure; the request's own sources are left untouched.
            source.setException(e);
        }
    }
}
