/*
 * Declares the calls a mediation adapter accepts across a binder. These cover loading banner,
 * interstitial, native, rewarded, rewarded-interstitial and app-open ads; pausing, resuming,
 * showing and destroying the loaded ad; and returning views, controllers and info bundles.
 * MediationAdapterStub maps each incoming transaction code to one of these methods and reads the
 * arguments in the parameter order declared here. The load methods return void, which leaves the
 * listener or callback argument as the only way results reach the caller. Contexts arrive as
 * ObjectWrapper binders.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MediationAdapter extends IInterface {
    void requestSignals(wrapper.ObjectWrapper context, AdapterResponseListener listener, List signalsList) throws RemoteException;
    void setAdapterOptions(wrapper.ObjectWrapper context, AdapterCallback callback, List options) throws RemoteException;
    void destroyAd() throws RemoteException;
    void setContext(wrapper.ObjectWrapper context) throws RemoteException;
    boolean isInitialized() throws RemoteException;
    /**
     * Reached by transaction 10. It is the one banner load that takes an AdapterCallback rather
     * than a MediationAdapterListener, and its extraData is read after the callback.
     */
    void loadBannerAd(wrapper.ObjectWrapper context, core.AdRequest adRequest, String adUnitId, AdapterCallback callback, String extraData) throws RemoteException;
    void loadAppOpenAd(wrapper.ObjectWrapper context, core.AdRequest adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException;
    void loadNativeAd(wrapper.ObjectWrapper context, core.AdRequest adRequest, String adUnitId, String extraData, MediationAdapterListener listener, NativeOptionsParcel options, List list) throws RemoteException;
    void loadRewardedAd(wrapper.ObjectWrapper context, core.AdRequest adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException;
    /**
     * Reached by transaction 21. Unlike setContext (30) and setActivityContext (37), it declares
     * no RemoteException.
     */
    void setPendingContext(wrapper.ObjectWrapper context);
    void loadAdWithUnitId(core.AdRequest adRequest, String adUnitId) throws RemoteException;
    Bundle getSdkVersionInfo();
    void loadBannerAdWithListener(wrapper.ObjectWrapper context, core.AdRequest adRequest, String adUnitId, String extraData, MediationAdapterListener listener) throws RemoteException;
    Bundle getSdkInfo();
    void loadRewardedInterstitial(wrapper.ObjectWrapper context, core.AdRequest adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException;
    NativeCustomTemplateAd getNativeCustomTemplateAd();
    void pauseAd() throws RemoteException;
    Bundle getAdapterVersion();
    void setDeviceInfo(wrapper.ObjectWrapper context) throws RemoteException;
    core.SdkVersion getAdapterSdk();
    wrapper.ObjectWrapper getWrappedView() throws RemoteException;
    void startAd() throws RemoteException;
    VideoController getVideoController();
    void loadBannerAdWithSize(wrapper.ObjectWrapper context, core.AdSize size, core.AdRequest adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException;
    /**
     * Reached by transaction 25, where the flag is read with ParcelHelper.readBoolean.
     */
    void setMuted(boolean muted);
    void loadBannerAdWithId(wrapper.ObjectWrapper context, core.AdSize adSize, core.AdRequest adRequest, String placementId, String adUnitId, MediationAdapterListener listener) throws RemoteException;
    NativeAdView getNativeView();
    ResponseInfo getResponseInfo();
    void resumeAd() throws RemoteException;
    ResponseInfo getMediationInfo();
    void showAd() throws RemoteException;
    void loadInterstitialAd(wrapper.ObjectWrapper context, core.AdRequest adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException;
    void loadBannerAdWithSizeAndId(wrapper.ObjectWrapper context, core.AdSize size, core.AdRequest adRequest, String adUnitId, String extraData, MediationAdapterListener listener) throws RemoteException;
    void setActivityContext(wrapper.ObjectWrapper activityContext) throws RemoteException;
    /**
     * Reached by transaction 20; json arrives as a plain string read after the unit id.
     */
    void setAdRequestInfo(core.AdRequest adRequest, String adUnitId, String json) throws RemoteException;
}
