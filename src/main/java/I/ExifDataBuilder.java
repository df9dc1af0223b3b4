/*
 * Collects tag and value pairs as immutable entries in insertion order.
 */
package I;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds image metadata tags: attributes holds each tag and its value in the order added.
 */
public class ExifDataBuilder {
    public final ArrayList<Map.Entry<String, String>> attributes = new ArrayList<>();

    /** Adds the tag and its value to list. */
    public void addAttribute(String tag, String value, ArrayList<Map.Entry<String, String>> list) {
        // Map.entry throws NullPointerException for a null tag or value; the pair goes into the
        // list passed in, whichever list that is.
        list.add(Map.entry(tag, value));
    }
}
