package ads.client;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Supplies the lookup of a AdapterResponseListener behind a binder. Local implementations are returned
 * directly and remote ones are wrapped in a proxy.
 */
public abstract class AdapterResponseListenerStub extends BinderStubBase implements AdapterResponseListener {
    public static AdapterResponseListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("ads.client.AdapterResponseListener");
        if (queryLocalInterface instanceof AdapterResponseListener) {
            return (AdapterResponseListener) queryLocalInterface;
        }
        return new AdapterResponseListenerProxy(binder);
    }

    protected AdapterResponseListenerStub() {
        super("ads.client.AdapterResponseListener");
    }
}
