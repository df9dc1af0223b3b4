package I;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds image metadata tags: a holds each tag and its value in the order added.
 */
public class m_2 {
    public final ArrayList<Map.Entry<String, String>> a = new ArrayList<>();

    /** Adds the tag and its value to list. */
    public void c(String tag, String value, ArrayList<Map.Entry<String, String>> list) {
        list.add(Map.entry(tag, value));
    }
}
