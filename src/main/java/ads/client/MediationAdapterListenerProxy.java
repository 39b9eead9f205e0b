/*
 * Forwards listener callbacks to a remote MediationAdapterListener. Each callback writes its
 * arguments into a parcel from obtainParcel and sends it with transactOneway under a fixed code,
 * and no reply is read. The codes and the write order must match what the receiving side reads.
 * MediationAdapterStub creates this class when the listener binder it receives is not a local
 * object.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediationAdapterListenerProxy extends BinderProxyBase implements MediationAdapterListener {
    MediationAdapterListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public final void onAdEvent(String event, String eventData) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(event);
        data.writeString(eventData);
        transactOneway(9, data);
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        transactOneway(1, obtainParcel());
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        transactOneway(2, obtainParcel());
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        transactOneway(6, obtainParcel());
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        transactOneway(5, obtainParcel());
    }

    @Override
    public final void onAdFailedToLoadWithMessage(int errorCode, String message) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(errorCode);
        data.writeString(message);
        transactOneway(22, data);
    }

    @Override
    public final void onRewarded(core.RewardItem rewardItem) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, rewardItem);
        transactOneway(23, data);
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        transactOneway(8, obtainParcel());
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(errorCode);
        transactOneway(3, data);
    }

    @Override
    public final void onCustomTemplateAdLoaded(NativeCustomTemplateAd nativeCustomTemplateAd, String templateId) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, nativeCustomTemplateAd);
        data.writeString(templateId);
        transactOneway(10, data);
    }
}
