/*
 * Receives a task's outcome: either a result value, or an error code, message and details.
 */
package n8;

/** The caller's receiver of a task's outcome. */
public interface ResultCallback {
    void success(Object result);

    void error(String code, String message, Object details);
}
