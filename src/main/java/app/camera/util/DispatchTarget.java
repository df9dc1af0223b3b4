/*
 * Single-method callback taking the argument, a code and flags, in that order.
 */
package app.camera.util;

/**
 * A target that CameraUtils.dispatchToTarget forwards to; the caller implements it.
 */
public interface DispatchTarget {
    void dispatch(Y0.TargetArgument arg, int code, int flags);
}
