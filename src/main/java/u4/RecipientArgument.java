package u4;

/**
 * The argument that CameraUtils.dispatchToRecipient forwards.
 */
public interface RecipientArgument {
}
