package ads.client;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Supplies the lookup of a AdapterCallback behind a binder. Local implementations are returned
 * directly and remote ones are wrapped in a proxy.
 */
public abstract class AdapterCallbackStub extends BinderStubBase implements AdapterCallback {
    public static AdapterCallback asInterface(IBinder binder) {
        if (binder == null) {
            // A null binder gives null rather than a proxy.
            return null;
        }
        // A stub in this process is returned as itself, so calls skip parceling.
        IInterface localInterface = binder.queryLocalInterface("ads.client.AdapterCallback");
        if (localInterface instanceof AdapterCallback) {
            return (AdapterCallback) localInterface;
        }
        return new AdapterCallbackProxy(binder);
    }

    protected AdapterCallbackStub() {
        super("ads.client.AdapterCallback");
    }
}
