/*
 * Declares an option set that stores, for each key, a value at every priority where one was
 * inserted. Readers can see a key's whole set of priorities or just the highest one. The
 * single-argument retrieveOption and getOptionPriority fail on absent keys, so callers that are
 * unsure should use containsOption or the default-taking overload.
 */
package F;

import java.util.Set;

/**
 * An option set: each key holds a value at one or more priorities, and its current priority is
 * the highest of them.
 */
public interface Config {
    /**
     * Holds each key that has a value at one or more priorities.
     */
    Set<OptionKey> listOptions();

    boolean containsOption(OptionKey key);

    /** The key's current priority; fails when the key is absent. */
    OptionPriority getOptionPriority(OptionKey key);

    /** The priorities the key holds a value at; none when it is absent. */
    Set<OptionPriority> getPriorities(OptionKey key);

    /** The value held at priority; fails when the key is absent. */
    Object retrieveOptionWithPriority(OptionKey key, OptionPriority priority);

    /** The value at the current priority; fails when the key is absent. */
    Object retrieveOption(OptionKey key);

    /** The value at the current priority, or defaultValue when the key is absent. */
    Object retrieveOption(OptionKey key, Object defaultValue);

    /** Applies option to this set in place. */
    void insertOption(A3.OptionValue option);
}
