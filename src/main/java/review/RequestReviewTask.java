/*
 * Runs against a connected review service. A non-null review-flow intent completes the result
 * source; a null one fails the error source with a ReviewException for code -2.
 */
package review;

import android.content.Intent;
import appstore.ReviewService;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Locale;
import reviewcodes.ErrorCodes;

/** The review request: the flow goes to the result source, a refusal to the error source. */
public class RequestReviewTask {
    private final ReviewClient client;
    private final TaskCompletionSource resultSource;
    private final TaskCompletionSource errorSource;

    public RequestReviewTask(ReviewClient client, TaskCompletionSource resultSource, TaskCompletionSource errorSource) {
        this.client = client;
        this.resultSource = resultSource;
        this.errorSource = errorSource;
    }

    public void run(ReviewService service) {
        Intent flow = service.requestReviewFlow(client.packageName);
        if (flow != null) {
            resultSource.setResult(flow);
            return;
        }
        // Example: the message reads "Review Error(-2): The request is not valid: the app is not
        // installed.", with the text taken from ErrorCodes.messages.
        String message = String.format(Locale.US, "Review Error(%d): %s", -2, ErrorCodes.messages.get(-2));
        // The status carries the same code and message, and ReviewException takes that message as
        // its own.
        errorSource.setException(new ReviewException(new Status(-2, message, null, null)));
    }
}
