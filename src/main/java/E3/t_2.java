package E3;

/**
 * A recipient that CameraUtils.dispatchToRecipient forwards to, code first; the caller
 * implements it.
 */
public interface t_2 {
    void c(int code, u4.o_2 arg);
}
