package F;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * An immutable option set.
 */
public class g0_2 implements F_2 {
    /** The shared empty set. */
    public static final g0_2 c = new g0_2(null);

    private final Map<c_2, TreeMap<E_2, Object>> options = new HashMap<>();

    /** Copies every key of source at each of its priorities; a null source gives an empty set. */
    g0_2(F_2 source) {
        if (source != null) {
            for (c_2 key : source.m()) {
                for (E_2 priority : source.A(key)) {
                    put(key, priority, source.J(key, priority));
                }
            }
        }
    }

    public static g0_2 d(a0_2 source) {
        return new g0_2(source);
    }

    void put(c_2 key, E_2 priority, Object value) {
        options.computeIfAbsent(key, k -> new TreeMap<>()).put(priority, value);
    }

    private TreeMap<E_2, Object> held(c_2 key) {
        TreeMap<E_2, Object> held = options.get(key);
        if (held == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return held;
    }

    @Override
    public Set<c_2> m() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public boolean u(c_2 key) {
        return options.containsKey(key);
    }

    @Override
    public E_2 y(c_2 key) {
        return held(key).lastKey();
    }

    @Override
    public Set<E_2> A(c_2 key) {
        return u(key) ? Collections.unmodifiableSet(held(key).keySet()) : Collections.emptySet();
    }

    @Override
    public Object J(c_2 key, E_2 priority) {
        return held(key).get(priority);
    }

    @Override
    public Object b(c_2 key) {
        return held(key).lastEntry().getValue();
    }

    @Override
    public Object C(c_2 key, Object defaultValue) {
        return u(key) ? b(key) : defaultValue;
    }

    @Override
    public void O(A3.c_2 option) {
        throw new UnsupportedOperationException("The option set is immutable");
    }
}
