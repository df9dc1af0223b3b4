package F;

/**
 * An option key; keys are told apart by identity.
 */
public class OptionKey {
}
