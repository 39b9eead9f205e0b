/*
 * Sends the create call to a remote OfflineUtilsCreator as transaction code 1. It then turns the
 * binder in the reply into an OfflineUtils: the local object when one exists, otherwise a new
 * OfflineUtilsProxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OfflineUtilsCreatorProxy extends BinderProxyBase implements OfflineUtilsCreator {
    OfflineUtilsCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
    }

    @Override
    public final OfflineUtils createOfflineUtils(wrapper.ObjectWrapper objectWrapper, OfflineRequestParcel offlineRequestParcel, int versionCode) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeStrongInterface(data, offlineRequestParcel);
        data.writeInt(241806000);
        // Unlike transactOneway, transact returns a reply parcel. This method owns that parcel and
        // recycles it after reading the binder.
        Parcel reply = transact(1, data);
        IBinder binder = reply.readStrongBinder();
        OfflineUtils offlineUtils;
        // A null binder in the reply yields null, so callers have to handle a missing
        // OfflineUtils.
        if (binder == null) {
            offlineUtils = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (localInterface instanceof OfflineUtils) {
                offlineUtils = (OfflineUtils) localInterface;
            } else {
                offlineUtils = new OfflineUtilsProxy(binder);
            }
        }
        reply.recycle();
        return offlineUtils;
    }
}
