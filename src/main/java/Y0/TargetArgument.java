package Y0;

/**
 * The argument that CameraUtils.dispatchToTarget forwards.
 */
public interface TargetArgument {
}
