package ads.client;

import android.os.IBinder;

/**
 * Client-side proxy for a remote AdapterCallback.
 */
public final class AdapterCallbackProxy extends BinderProxyBase implements AdapterCallback {
    AdapterCallbackProxy(IBinder binder) {
        // This descriptor must equal the stub's, or enforceInterface refuses the call.
        super(binder, "ads.client.AdapterCallback");
    }
}
