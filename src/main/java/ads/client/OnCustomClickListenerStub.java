/*
 * Receives custom-click callbacks over binder and passes each one to the subclass's onCustomClick.
 * asInterface gives callers a listener for a binder: the local object when it lives in this
 * process, otherwise an OnCustomClickListenerProxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnCustomClickListenerStub extends BinderStubBase implements OnCustomClickListener {
    public OnCustomClickListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    public static OnCustomClickListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
        if (localInterface instanceof OnCustomClickListener) {
            return (OnCustomClickListener) localInterface;
        }
        return new OnCustomClickListenerProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled; any other code returns false without reading the parcels.
        if (code != 1) {
            return false;
        }
        NativeCustomTemplateAd nativeCustomTemplateAd;
        // The ad binder is resolved the same way as in asInterface, but against the
        // INativeCustomTemplateAd descriptor. A null binder passes null to onCustomClick, and the
        // asset name string is read after it.
        IBinder binder = data.readStrongBinder();
        if (binder == null) {
            nativeCustomTemplateAd = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if (localInterface instanceof NativeCustomTemplateAd) {
                nativeCustomTemplateAd = (NativeCustomTemplateAd) localInterface;
            } else {
                nativeCustomTemplateAd = new NativeCustomTemplateAdProxy(binder);
            }
        }
        String assetName = data.readString();
        ParcelHelper.enforceNoDataAvail(data);
        onCustomClick(nativeCustomTemplateAd, assetName);
        reply.writeNoException();
        return true;
    }
}
