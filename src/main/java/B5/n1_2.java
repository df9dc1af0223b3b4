package B5;

/**
 * A session that CameraUtils.prepareSession prepares by calling z and then D.
 */
public interface n1_2 {
    void z();

    void D();
}
