/*
 * Binder interface for a wrapped object: the stub resolves a binder to an ObjectWrapper, and the
 * proxy stands in for remote ones.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder type that wraps an object handed across the boundary.
 */
public interface ObjectWrapper extends IInterface {
    abstract class ObjectWrapperStub extends ads.client.BinderStubBase implements ObjectWrapper {
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder in this process that was attached as an ObjectWrapper stub is returned as
            // it is; a plain binder, as in the tests, gets a proxy.
            IInterface localInterface = binder.queryLocalInterface("wrapper.ObjectWrapper");
            if (localInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) localInterface;
            }
            return new ObjectWrapperProxy(binder);
        }

        protected ObjectWrapperStub() {
            super("wrapper.ObjectWrapper");
        }
    }

    final class ObjectWrapperProxy extends ads.client.BinderProxyBase implements ObjectWrapper {
        ObjectWrapperProxy(IBinder binder) {
            super(binder, "wrapper.ObjectWrapper");
        }
    }
}
