/*
 * complete starts false and, once marked, is never reset here.
 */
package capture;

/** Records that a request has finished. */
public class RequestTracker {
    public boolean complete;

    public void markComplete() {
        complete = true;
    }
}
