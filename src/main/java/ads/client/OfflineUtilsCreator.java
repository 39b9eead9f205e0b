/*
 * Binder interface whose single call builds an OfflineUtils from a wrapper, a request and a
 * version.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface OfflineUtilsCreator extends IInterface {
    OfflineUtils createOfflineUtils(wrapper.ObjectWrapper objectWrapper, OfflineRequestParcel request, int versionCode) throws RemoteException;
}
