/*
 * Wraps a remote binder as an AdapterResponseListener; its calls carry the descriptor passed to
 * the base class here.
 */
package ads.client;

import android.os.IBinder;

/**
 * Client-side proxy for a remote AdapterResponseListener.
 */
public final class AdapterResponseListenerProxy extends BinderProxyBase implements AdapterResponseListener {
    AdapterResponseListenerProxy(IBinder binder) {
        super(binder, "ads.client.AdapterResponseListener");
    }
}
