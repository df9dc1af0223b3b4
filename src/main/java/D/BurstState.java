/*
 * Provides one shared DEFAULT instance; equals is not overridden, so instances compare by
 * identity.
 */
package D;

/**
 * A burst state; DEFAULT is the one read when a config sets none.
 */
public class BurstState {
    public static final BurstState DEFAULT = new BurstState();
}
