package app.camera.util;

/**
 * A target that CameraUtils.dispatchToTarget forwards to; the caller implements it.
 */
public interface N_2 {
    void b(Y0.o_2 arg, int code, int flags);
}
