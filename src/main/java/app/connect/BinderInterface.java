package app.connect;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for IInterface implementations, takes care of basic Binder operations. */
public abstract class BinderInterface implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    /** Constructs a new BinderInterface. */
    public BinderInterface(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
    /**
     * Sends off the Parcel as a one-way transaction. After calling
     * transactAndRecycle, callers should consider the Parcel reclaimed and should no longer use it.
     *
     * @param transactionCode the transaction code.
     * @param parcel the Parcel to be transacted.
     * @throws RemoteException in case of an error.
     */
    public final void transactAndRecycle(int transactionCode, Parcel parcel)
            throws RemoteException {
        try {
            // FLAG_ONEWAY means no reply Parcel is expected, so null is passed and the call does
            // not wait for the remote side.
            this.binder.transact(transactionCode, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally so the Parcel is returned even when transact throws.
            parcel.recycle();
        }
    }
}
