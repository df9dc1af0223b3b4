package Q;

/**
 * A stabilisation mode: the first part of a Q.StabilizationSetting.
 */
public interface StabilizationMode {
}
