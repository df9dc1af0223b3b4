/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package D;

/** A camera operation that could not run or was cancelled. */
public class StatusException extends Exception {
    public StatusException(String message) {
        super(message);
    }
}
