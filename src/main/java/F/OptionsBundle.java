/*
 * Stores each key's values in a TreeMap sorted by priority, which makes the current priority
 * simply that map's last key. The constructor fills the maps through put from any source Config.
 * Reads go through held, which throws for absent keys, except in containsOption, getPriorities and
 * the default-taking retrieveOption, which check first. This class rejects insertOption, and
 * MutableOptionsBundle reuses put to allow it.
 */
package F;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * An immutable option set.
 */
public class OptionsBundle implements Config {
    /** The shared empty set. */
    public static final OptionsBundle EMPTY = new OptionsBundle(null);

    /**
     * Never holds an empty TreeMap, because put creates a key's map only when it stores a value in
     * it.
     */
    private final Map<OptionKey, TreeMap<OptionPriority, Object>> options = new HashMap<>();

    /** Copies every key of source at each of its priorities; a null source gives an empty set. */
    OptionsBundle(Config source) {
        // A null source leaves the set empty, which is how EMPTY and MutableOptionsBundle.create
        // are built.
        if (source != null) {
            for (OptionKey key : source.listOptions()) {
                for (OptionPriority priority : source.getPriorities(key)) {
                    // Each key gets a new TreeMap, but the values themselves are stored by
                    // reference, not copied.
                    put(key, priority, source.retrieveOptionWithPriority(key, priority));
                }
            }
        }
    }

    public static OptionsBundle of(MutableOptionsBundle source) {
        return new OptionsBundle(source);
    }

    void put(OptionKey key, OptionPriority priority, Object value) {
        // A second put at the same key and priority replaces the earlier value; other priorities
        // stay as they were.
        options.computeIfAbsent(key, k -> new TreeMap<>()).put(priority, value);
    }

    private TreeMap<OptionPriority, Object> held(OptionKey key) {
        TreeMap<OptionPriority, Object> held = options.get(key);
        if (held == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return held;
    }

    @Override
    public Set<OptionKey> listOptions() {
        // The view is read-only but live, so for a MutableOptionsBundle it shows keys inserted
        // later.
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public boolean containsOption(OptionKey key) {
        return options.containsKey(key);
    }

    @Override
    public OptionPriority getOptionPriority(OptionKey key) {
        // Example: a key held at LOW and HIGH gives HIGH, the greatest key in TreeMap order.
        return held(key).lastKey();
    }

    @Override
    public Set<OptionPriority> getPriorities(OptionKey key) {
        // Checking containsOption first lets an absent key give an empty set instead of held's
        // exception.
        return containsOption(key) ? Collections.unmodifiableSet(held(key).keySet()) : Collections.emptySet();
    }

    @Override
    public Object retrieveOptionWithPriority(OptionKey key, OptionPriority priority) {
        // A priority the key does not hold gives null rather than an exception.
        return held(key).get(priority);
    }

    @Override
    public Object retrieveOption(OptionKey key) {
        // Gives the value stored at the highest priority: with LOW→1 and HIGH→2, the result is 2.
        return held(key).lastEntry().getValue();
    }

    @Override
    public Object retrieveOption(OptionKey key, Object defaultValue) {
        return containsOption(key) ? retrieveOption(key) : defaultValue;
    }

    @Override
    public void insertOption(A3.OptionValue option) {
        // Always throws here; only MutableOptionsBundle overrides this to write.
        throw new UnsupportedOperationException("The option set is immutable");
    }
}
