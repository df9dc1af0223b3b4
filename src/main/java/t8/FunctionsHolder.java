/*
 * Caches one FunctionOptions per region key, so every call that names the same region gets back
 * the same object.
 */
package t8;

import V6.FunctionOptions;

import java.util.HashMap;
import java.util.Map;

/** The functions clients, one per region (the arguments' "region", us-central1 when absent), kept between calls. */
public final class FunctionsHolder {
    private static final Map<String, FunctionOptions> INSTANCES = new HashMap<>();

    private FunctionsHolder() {
    }

    /**
     * Synchronized because the HashMap is shared by all callers. A region that maps to null counts
     * as absent, and a region that is not a String throws ClassCastException at the cast.
     */
    public static synchronized FunctionOptions getFunctions(Map<?, ?> arguments) {
        final Object region = arguments.get("region");
        return INSTANCES.computeIfAbsent(region == null ? "us-central1" : (String) region, FunctionOptions::new);
    }
}
