package F;

/**
 * A config read by key, with the keys of its typed values.
 */
public interface ReadableConfig extends Config {
    /** The key of a D.DeviceState device state. */
    OptionKey DEVICE_STATE = new OptionKey();

    /** The key of a MeteringState metering state. */
    OptionKey METERING_STATE = new OptionKey();

    /** The key of an AfState. */
    OptionKey AF_STATE = new OptionKey();

    /** The key of a w.LensState lens state. */
    OptionKey LENS_STATE = new OptionKey();

    /** The key of an Integer. */
    OptionKey INTEGER_VALUE = new OptionKey();

    /** The key of a Range. */
    OptionKey RANGE_VALUE = new OptionKey();

    /** The key of a Boolean. */
    OptionKey BOOLEAN_VALUE = new OptionKey();

    /** The key of a Boolean flag. */
    OptionKey BOOLEAN_FLAG = new OptionKey();
}
