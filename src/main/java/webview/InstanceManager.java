/*
 * Maps numeric identifiers to objects, so a caller that holds only an identifier can get its
 * object back.
 */
package webview;

import java.util.HashMap;

/** Objects registered under numeric identifiers. */
public class InstanceManager {
    private final HashMap<Long, Object> instances = new HashMap<>();

    public void addInstance(Object instance, long identifier) {
        // A second add under the same identifier replaces the earlier object.
        instances.put(identifier, instance);
    }

    /** The object registered under the identifier, or null. */
    public Object getInstance(Long identifier) {
        return instances.get(identifier);
    }
}
