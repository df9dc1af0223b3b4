package r5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The local side of an r5.a_2 binder interface; w wraps any binder as an r5.a_2.
 */
public abstract class b_2 extends Binder implements a_2 {
    private static final String DESCRIPTOR = a_2.class.getName();

    protected b_2() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Null for null, the local object for a binder of this process, otherwise a proxy. */
    public static a_2 w(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof a_2) {
            return (a_2) local;
        }
        return () -> binder;
    }
}
