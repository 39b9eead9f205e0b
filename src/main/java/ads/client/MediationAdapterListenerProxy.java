package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every call here is one-way, so no reply is read and remote failures are not reported back to the
 * caller.
 */
public final class MediationAdapterListenerProxy extends BinderProxyBase implements MediationAdapterListener {
    MediationAdapterListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public final void onAdEvent(String event, String eventData) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(event);
        obtainParcel.writeString(eventData);
        transactOneway(9, obtainParcel);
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
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(errorCode);
        obtainParcel.writeString(message);
        transactOneway(22, obtainParcel);
    }

    @Override
    public final void onRewarded(core.RewardItem rewardItem) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Written through the helper, which handles a possibly null reward item.
        ParcelHelper.writeParcelable(obtainParcel, rewardItem);
        transactOneway(23, obtainParcel);
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        transactOneway(8, obtainParcel());
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(errorCode);
        transactOneway(3, obtainParcel);
    }

    @Override
    public final void onCustomTemplateAdLoaded(NativeCustomTemplateAd nativeCustomTemplateAd, String templateId) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeStrongInterface(obtainParcel, nativeCustomTemplateAd);
        obtainParcel.writeString(templateId);
        transactOneway(10, obtainParcel);
    }
}
