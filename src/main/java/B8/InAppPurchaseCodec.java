/*
 * Gives every in-app purchase channel the same standard codec through one shared INSTANCE.
 */
package B8;

/**
 * The in-app purchase channels' codec: the standard one, shared by all of them.
 */
public class InAppPurchaseCodec extends g8.StandardMessageCodec {
    public static final InAppPurchaseCodec INSTANCE = new InAppPurchaseCodec();
}
