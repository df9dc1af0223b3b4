/*
 * A callback pair for a future's outcome: either a success value or the failure thrown.
 */
package futures;

/** The callback for the result of a future: whoever completes it calls exactly one method. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
