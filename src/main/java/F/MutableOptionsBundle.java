/*
 * Makes OptionsBundle writable by exposing its package-private put through insertOption. Keys from
 * any source Config are copied at construction, after which the two sets change independently.
 */
package F;

/**
 * A mutable option set.
 */
public class MutableOptionsBundle extends OptionsBundle {
    private MutableOptionsBundle(Config source) {
        super(source);
    }

    public static MutableOptionsBundle create() {
        // A null source makes the base constructor copy nothing, so the set starts empty.
        return new MutableOptionsBundle(null);
    }

    /** An independent copy of source. */
    public static MutableOptionsBundle from(Config source) {
        return new MutableOptionsBundle(source);
    }

    /** Holds value for key at priority, in place of any value held there. */
    public void insertOption(OptionKey key, OptionPriority priority, Object value) {
        // Values at the key's other priorities stay; the current priority changes only when
        // priority ranks above all of them. For example, inserting at NORMAL over HIGH leaves
        // retrieveOption returning the HIGH value.
        put(key, priority, value);
    }

    @Override
    public void insertOption(A3.OptionValue option) {
        insertOption(option.key, option.priority, option.value);
    }
}
