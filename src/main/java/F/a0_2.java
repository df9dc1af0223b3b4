package F;

/**
 * A mutable option set.
 */
public class a0_2 extends g0_2 {
    private a0_2(F_2 source) {
        super(source);
    }

    public static a0_2 k() {
        return new a0_2(null);
    }

    /** An independent copy of source. */
    public static a0_2 q(F_2 source) {
        return new a0_2(source);
    }

    /** Holds value for key at priority, in place of any value held there. */
    public void s(c_2 key, E_2 priority, Object value) {
        put(key, priority, value);
    }

    @Override
    public void O(A3.c_2 option) {
        s(option.key, option.priority, option.value);
    }
}
