package r5;

/**
 * A binder interface, wrapped from a binder by r5.b_2.w.
 */
public interface a_2 extends android.os.IInterface {
}
