/*
 * Declares the two session steps that preparation calls; both take no arguments and return
 * nothing.
 */
package B5;

/**
 * A session that CameraUtils.prepareSession prepares by calling z and then D.
 */
public interface Session {
    void z();

    void D();
}
