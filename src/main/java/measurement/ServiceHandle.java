package measurement;

/** A handle on the measurement service. */
public interface ServiceHandle {
}
