/*
 * Receives incoming binder transactions for a mediation adapter and turns each numeric code into a
 * call on the abstract MediationAdapter methods a subclass implements. For each code it reads the
 * arguments from the data parcel in a fixed order, resolves binder arguments into local objects or
 * proxies, checks the parcel with enforceNoDataAvail, and calls the method. Void calls break out
 * of the switch to a shared writeNoException at the end. Calls that return results write the
 * no-exception marker and the result themselves, then return early. Codes with no case return
 * false.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

public abstract class MediationAdapterStub extends BinderStubBase implements MediationAdapter {
    /**
     * Passes the IMediationAdapter descriptor to the base class; the calling side must use the
     * same string for this interface.
     */
    public MediationAdapterStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Declared once and shared by all cases. It stays null when the listener binder read from
        // the parcel is null, so the implementation then receives a null listener.
        MediationAdapterListener listener = null;
        IInterface result;
        Parcelable parcelableResult;
        switch (code) {
            // The read order is context, size, request, unit id, then the listener binder. The
            // sender must write them in exactly this order, because the parcel carries no field
            // names.
            case 1: {
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                core.AdSize adSize = ParcelHelper.readParcelable(data, core.AdSize.CREATOR);
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // A binder in this process returns its own MediationAdapterListener here, and
                    // that object is used directly. A remote binder is wrapped in
                    // MediationAdapterListenerProxy, so its calls go back over binder. Every case
                    // below that takes a listener repeats this same resolution.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                // Runs after the last read and before the adapter call. Any new argument must
                // therefore be read above this line, since the check covers whatever is left in
                // the parcel.
                ParcelHelper.enforceNoDataAvail(data);
                loadBannerAdWithSize(context, adSize, adRequest, adUnitId, listener);
                break;
            }
            case 2:
                // Returns the view wrapper as a binder. writeNoException comes first so the caller
                // reads the status before the result.
                result = getWrappedView();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, result);
                return true;
            case 3: {
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelHelper.enforceNoDataAvail(data);
                loadInterstitialAd(context, adRequest, adUnitId, listener);
                break;
            }
            // Codes 4, 5, 8, 9 and 12 take no arguments and return nothing. They skip
            // enforceNoDataAvail and reach the shared writeNoException after the switch.
            case 4:
                pauseAd();
                break;
            case 5:
                startAd();
                break;
            case 6: {
                // Same as case 1 except that a placement id is read between the request and the
                // unit id. Swapping these two string reads would swap the arguments without any
                // error.
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                core.AdSize adSize = ParcelHelper.readParcelable(data, core.AdSize.CREATOR);
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String placementId = data.readString();
                String adUnitId = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelHelper.enforceNoDataAvail(data);
                loadBannerAdWithId(context, adSize, adRequest, placementId, adUnitId, listener);
                break;
            }
            case 7: {
                // Has no size argument. extraData follows the unit id and comes before the
                // listener binder.
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                String extraData = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelHelper.enforceNoDataAvail(data);
                loadBannerAdWithListener(context, adRequest, adUnitId, extraData, listener);
                break;
            }
            case 8:
                showAd();
                break;
            case 9:
                destroyAd();
                break;
            case 10: {
                // Resolves an AdapterCallback through AdapterCallbackStub.asInterface instead of
                // the inline listener lookup, and reads extraData after it rather than before.
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                AdapterCallback adapterCallback = AdapterCallbackStub.asInterface(data.readStrongBinder());
                String extraData = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                loadBannerAd(context, adRequest, adUnitId, adapterCallback, extraData);
                break;
            }
            case 11: {
                // Reads neither a context nor a listener; only the request and the unit id are
                // read.
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                loadAdWithUnitId(adRequest, adUnitId);
                break;
            }
            case 12:
                resumeAd();
                break;
            case 13: {
                // The boolean travels as an int, 1 for true and 0 for false.
                int initialized = isInitialized() ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(initialized);
                return true;
            }
            case 14: {
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                String extraData = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                // The native options and the string list are read after the listener binder, so
                // they come last in the sender's parcel too.
                NativeOptionsParcel nativeOptionsParcel = ParcelHelper.readParcelable(data, NativeOptionsParcel.CREATOR);
                ArrayList<String> stringList = data.createStringArrayList();
                ParcelHelper.enforceNoDataAvail(data);
                loadNativeAd(context, adRequest, adUnitId, extraData, listener, nativeOptionsParcel, stringList);
                break;
            }
            // Both codes reply with a null binder and call no adapter method.
            case 15:
            case 16:
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, null);
                return true;
            case 17:
                // Parcelable results (Bundles and ResponseInfo) go through writeReplyParcelable.
                // The interface results of cases 2, 24, 26, 27 and 36 use writeStrongInterface
                // instead.
                parcelableResult = getSdkVersionInfo();
                reply.writeNoException();
                ParcelHelper.writeReplyParcelable(reply, parcelableResult);
                return true;
            case 18:
                parcelableResult = getSdkInfo();
                reply.writeNoException();
                ParcelHelper.writeReplyParcelable(reply, parcelableResult);
                return true;
            case 19:
                parcelableResult = getAdapterVersion();
                reply.writeNoException();
                ParcelHelper.writeReplyParcelable(reply, parcelableResult);
                return true;
            case 20: {
                // The json string is passed on exactly as read; nothing in this case parses it.
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                String json = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                setAdRequestInfo(adRequest, adUnitId, json);
                break;
            }
            case 21: {
                // Cases 30, 37 and 39 read the same single wrapper and pass it to setContext,
                // setActivityContext and setDeviceInfo respectively.
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                setPendingContext(context);
                break;
            }
            case 22: {
                // Replies with 0 and calls no adapter method, so a caller that decodes the reply
                // as a boolean gets false.
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }
            case 23: {
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                AdapterCallback adapterCallback = AdapterCallbackStub.asInterface(data.readStrongBinder());
                // The options are built with createStringArrayList, which gives null when the
                // sender wrote a null list.
                ArrayList<String> options = data.createStringArrayList();
                ParcelHelper.enforceNoDataAvail(data);
                setAdapterOptions(context, adapterCallback, options);
                break;
            }
            case 24:
                result = getNativeCustomTemplateAd();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, result);
                return true;
            case 25: {
                boolean muted = ParcelHelper.readBoolean(data);
                ParcelHelper.enforceNoDataAvail(data);
                setMuted(muted);
                break;
            }
            case 26:
                // The SDK version is written as a binder interface, not as a Parcelable.
                result = getAdapterSdk();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, result);
                return true;
            case 27:
                result = getVideoController();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, result);
                return true;
            case 28: {
                // Cases 3, 28, 32 and 38 share this argument layout (context, request, unit id,
                // listener); only the adapter method they call differs.
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelHelper.enforceNoDataAvail(data);
                loadRewardedInterstitial(context, adRequest, adUnitId, listener);
                break;
            }
            case 30: {
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                setContext(context);
                break;
            }
            case 31: {
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                // The response listener is resolved through
                // AdapterResponseListenerStub.asInterface. The signals then follow as a typed list
                // built with SignalsParcel.CREATOR.
                AdapterResponseListener responseListener = AdapterResponseListenerStub.asInterface(data.readStrongBinder());
                ArrayList signalsList = data.createTypedArrayList(SignalsParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                requestSignals(context, responseListener, signalsList);
                break;
            }
            case 32: {
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelHelper.enforceNoDataAvail(data);
                loadAppOpenAd(context, adRequest, adUnitId, listener);
                break;
            }
            case 33:
                parcelableResult = getResponseInfo();
                reply.writeNoException();
                ParcelHelper.writeReplyParcelable(reply, parcelableResult);
                return true;
            case 34:
                parcelableResult = getMediationInfo();
                reply.writeNoException();
                ParcelHelper.writeReplyParcelable(reply, parcelableResult);
                return true;
            case 35: {
                // Same layout as case 7, with a size read before the request.
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                core.AdSize adSize = ParcelHelper.readParcelable(data, core.AdSize.CREATOR);
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                String extraData = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelHelper.enforceNoDataAvail(data);
                loadBannerAdWithSizeAndId(context, adSize, adRequest, adUnitId, extraData, listener);
                break;
            }
            case 36:
                result = getNativeView();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, result);
                return true;
            case 37: {
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                setActivityContext(context);
                break;
            }
            case 38: {
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                core.AdRequest adRequest = ParcelHelper.readParcelable(data, core.AdRequest.CREATOR);
                String adUnitId = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelHelper.enforceNoDataAvail(data);
                loadRewardedAd(context, adRequest, adUnitId, listener);
                break;
            }
            case 39: {
                wrapper.ObjectWrapper context = wrapper.ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                setDeviceInfo(context);
                break;
            }
            default:
                return false;
        }
        // Only cases that break reach this line. Cases that write their own reply return earlier,
        // so no reply receives the marker twice.
        reply.writeNoException();
        return true;
    }
}
