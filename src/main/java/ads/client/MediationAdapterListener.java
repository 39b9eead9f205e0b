/*
 * Events an adapter reports about its ad; each method may throw RemoteException because an
 * implementation can forward the call over binder.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder contract through which an adapter reports its ad's events.
 */
public interface MediationAdapterListener extends IInterface {
    void onAdEvent(String event, String eventData) throws RemoteException;
    void onAdLoaded() throws RemoteException;
    void onAdOpened() throws RemoteException;
    void onAdClicked() throws RemoteException;
    void onAdClosed() throws RemoteException;
    /**
     * Its proxy sends this one-way as call code 22, writing the int and then the string.
     */
    void onAdFailedToLoadWithMessage(int errorCode, String message) throws RemoteException;
    void onRewarded(core.RewardItem rewardItem) throws RemoteException;
    void onAdImpression() throws RemoteException;
    void onAdFailedToLoad(int errorCode) throws RemoteException;
    void onCustomTemplateAdLoaded(NativeCustomTemplateAd nativeCustomTemplateAd, String templateId) throws RemoteException;
}
