/*
 * Wraps a string so that, through toString, it prints as itself when appended to log text.
 */
package measurement;

/** A value that is safe to print in a log. */
public final class LogArg {
    private final String value;

    public LogArg(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
