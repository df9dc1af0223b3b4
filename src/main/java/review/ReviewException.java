/*
 * A checked exception whose message is copied from the status message.
 */
package review;

import com.google.android.gms.common.api.Status;

/** A failed review request; its message is the status message. */
public class ReviewException extends Exception {
    public ReviewException(Status status) {
        super(status.getStatusMessage());
    }
}
