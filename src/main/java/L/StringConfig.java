package L;

/**
 * Holds the key of a config's string value.
 */
public interface StringConfig {
    /** The key of a String value. */
    F.OptionKey STRING_VALUE = new F.OptionKey();
}
