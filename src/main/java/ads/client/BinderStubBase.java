package ads.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a binder interface. Call codes are checked against the interface token and
 * handed to dispatchTransaction; other codes get Binder's default handling.
 */
public abstract class BinderStubBase extends Binder implements IInterface {
    protected BinderStubBase(String descriptor) {
        // Registers this object so queryLocalInterface with the same descriptor returns it within
        // the process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system ones, such as interface queries, and carry
        // no interface token.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws when the caller wrote a different token.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
