package k8;

/**
 * A token: the third part of a Q.StabilizationSetting.
 */
public interface StabilizationToken {
}
