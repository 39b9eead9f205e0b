/*
 * Turns a raw binder into an OfflineUtilsCreator. Null stays null, an object in this process is
 * returned as it is, and anything else is wrapped in an OfflineUtilsCreatorProxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

public abstract class OfflineUtilsCreatorStub extends BinderStubBase implements OfflineUtilsCreator {
    public static OfflineUtilsCreator asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
        if (localInterface instanceof OfflineUtilsCreator) {
            return (OfflineUtilsCreator) localInterface;
        }
        return new OfflineUtilsCreatorProxy(binder);
    }

    protected OfflineUtilsCreatorStub() {
        super(null);
    }
}
