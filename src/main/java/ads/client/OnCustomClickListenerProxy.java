/*
 * Forwards a custom click to a remote listener as call 1, writing the ad's binder and then the
 * asset name.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy that sends a custom click as transaction 1.
 */
public final class OnCustomClickListenerProxy extends BinderProxyBase implements OnCustomClickListener {
    OnCustomClickListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    public final void onCustomClick(NativeCustomTemplateAd nativeCustomTemplateAd, String assetName) {
        Parcel data = obtainParcel();
        // A null ad goes as a null binder, and the receiving stub gets null.
        ParcelHelper.writeStrongInterface(data, nativeCustomTemplateAd);
        data.writeString(assetName);
        try {
            transact(1, data).recycle();
        } catch (RemoteException e) {
            // The interface method declares no checked exception, so binder failures surface
            // unchecked.
            throw e.rethrowAsRuntimeException();
        }
    }
}
