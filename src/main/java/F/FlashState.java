package F;

/**
 * A flash state.
 */
public interface FlashState {
    /** The flash flag: 1 unknown, 2 none, 3 ready, 4 fired. */
    int getFlag();
}
