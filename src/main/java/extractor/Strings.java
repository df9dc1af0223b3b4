/*
 * Joins four strings in order; a null argument appears as the text null.
 */
package extractor;

/** String joining. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
