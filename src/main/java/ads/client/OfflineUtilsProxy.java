package ads.client;

import android.os.IBinder;

/**
 * Client-side proxy for a remote OfflineUtils.
 */
public final class OfflineUtilsProxy extends BinderProxyBase implements OfflineUtils {
    OfflineUtilsProxy(IBinder binder) {
        // This descriptor must equal the remote stub's token, or calls are refused.
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }
}
