/*
 * A base for a local Binder that registers itself under the BinderInterface class name.
 * asInterface returns the same object within the process, or a lambda wrapper otherwise.
 */
package r5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The local side of an r5.BinderInterface; asInterface wraps any binder as an r5.BinderInterface.
 */
public abstract class BinderStub extends Binder implements BinderInterface {
    private static final String DESCRIPTOR = BinderInterface.class.getName();

    protected BinderStub() {
        // Registering the descriptor is what lets queryLocalInterface find this object in the same
        // process.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Null for null, the local object for a binder of this process, otherwise a proxy. */
    public static BinderInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof BinderInterface) {
            return (BinderInterface) local;
        }
        // The wrapper implements only asBinder, which returns the original binder.
        return () -> binder;
    }
}
