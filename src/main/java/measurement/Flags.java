/*
 * Constant flag names that MeasurementConfig.isEnabled looks up in its set of enabled flags.
 */
package measurement;

/** Names of the measurement feature flags. */
public final class Flags {
    public static final String TRIGGER_REGISTRATION = "trigger_registration";
    public static final String ERROR_CLASSIFICATION = "error_classification";

    private Flags() {
    }
}
