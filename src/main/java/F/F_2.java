package F;

import java.util.Set;

/**
 * An option set: each key holds a value at one or more priorities, and its current priority is
 * the highest of them.
 */
public interface F_2 {
    Set<c_2> m();

    boolean u(c_2 key);

    /** The key's current priority; fails when the key is absent. */
    E_2 y(c_2 key);

    /** The priorities the key holds a value at; none when it is absent. */
    Set<E_2> A(c_2 key);

    /** The value held at priority; fails when the key is absent. */
    Object J(c_2 key, E_2 priority);

    /** The value at the current priority; fails when the key is absent. */
    Object b(c_2 key);

    /** The value at the current priority, or defaultValue when the key is absent. */
    Object C(c_2 key, Object defaultValue);

    /** Applies option to this set in place. */
    void O(A3.c_2 option);
}
