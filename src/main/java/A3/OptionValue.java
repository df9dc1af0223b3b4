/*
 * Bundles a key, the priority to hold it at and its value, so Config.insertOption can apply all
 * three as one argument.
 */
package A3;

/**
 * An option to apply to an option set: a value for a key at a priority.
 */
public class OptionValue {
    public final F.OptionKey key;
    public final F.OptionPriority priority;
    public final Object value;

    public OptionValue(F.OptionKey key, F.OptionPriority priority, Object value) {
        this.key = key;
        this.priority = priority;
        this.value = value;
    }
}
