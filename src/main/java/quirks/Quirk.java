package quirks;

/** A known issue of a device. */
public interface Quirk {
}
