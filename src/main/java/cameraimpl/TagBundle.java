/*
 * Copies the given map on construction, so later changes to the caller's map do not show; getTag
 * returns null for an absent key.
 */
package cameraimpl;

import java.util.HashMap;
import java.util.Map;

/** An unchanging map from tag keys to values. */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new HashMap<>());
    private final Map<String, Object> tags;

    public TagBundle(Map<String, Object> tags) {
        this.tags = new HashMap<>(tags);
    }

    public Object getTag(String key) {
        return tags.get(key);
    }
}
