package ads.client;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Supplies the lookup of a AdapterResponseListener behind a binder. Local implementations are returned
 * directly and remote ones are wrapped in a proxy.
 */
public abstract class AdapterResponseListenerStub extends BinderStubBase implements AdapterResponseListener {
    public static AdapterResponseListener asInterface(IBinder binder) {
        // A null binder yields null, not a proxy around nothing.
        if (binder == null) {
            return null;
        }
        // A binder owned by this process returns its attached stub, and calls then run without
        // parcels.
        IInterface localInterface = binder.queryLocalInterface("ads.client.AdapterResponseListener");
        if (localInterface instanceof AdapterResponseListener) {
            return (AdapterResponseListener) localInterface;
        }
        return new AdapterResponseListenerProxy(binder);
    }

    protected AdapterResponseListenerStub() {
        super("ads.client.AdapterResponseListener");
    }
}
