package A3;

/**
 * An option to apply to an option set: a value for a key at a priority.
 */
public class c_2 {
    public final F.c_2 key;
    public final F.E_2 priority;
    public final Object value;

    public c_2(F.c_2 key, F.E_2 priority, Object value) {
        this.key = key;
        this.priority = priority;
        this.value = value;
    }
}
