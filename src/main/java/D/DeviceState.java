package D;

/**
 * A device state, read from a config under ReadableConfig.DEVICE_STATE.
 */
public interface DeviceState {
}
