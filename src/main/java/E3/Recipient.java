/*
 * Lets dispatch code hand over an int code and its argument together in one call.
 */
package E3;

/**
 * A recipient that CameraUtils.dispatchToRecipient forwards to, code first; the caller
 * implements it.
 */
public interface Recipient {
    void receive(int code, u4.RecipientArgument arg);
}
