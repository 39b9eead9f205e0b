package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calling side of a binder interface. Each call starts from obtainParcel(), which writes the
 * interface token, and the parcel handed to transact or transactOneway is recycled there.
 */
public abstract class BinderProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        // Every call starts with this token, and the receiving stub checks it before reading any
        // argument.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Returns the reply positioned after its exception header; the caller recycles it.
     */
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote wrote, so a returned reply is always past its
            // exception header.
            reply.readException();
        } finally {
            // data is recycled even when the call throws, so callers must not touch it afterwards.
            data.recycle();
        }
        return reply;
    }

    protected final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            // One-way calls return at once and get no reply parcel.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
