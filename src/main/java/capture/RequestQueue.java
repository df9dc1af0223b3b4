/*
 * current starts null and is set and read directly, without synchronization.
 */
package capture;

/** Holds the request in flight. */
public class RequestQueue {
    public PendingRequest current;
}
