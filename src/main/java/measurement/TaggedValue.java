/*
 * An immutable holder for the integer tag that marks a metadata value.
 */
package measurement;

/** A metadata value marked with a tag. */
public class TaggedValue {
    public final int tag;

    public TaggedValue(int tag) {
        this.tag = tag;
    }
}
