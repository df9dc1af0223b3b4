package r5;

/**
 * A binder interface, wrapped from a binder by r5.BinderStub.asInterface.
 */
public interface BinderInterface extends android.os.IInterface {
}
