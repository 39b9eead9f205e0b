/*
 * Checks the client proxies against in-process binders. A recording Remote stands in for the far
 * side, so each test can read back the call code, flags and arguments a proxy wrote, and a
 * forwarding binder routes calls into a real stub.
 */
package ads.client;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class BinderProxiesTest {
    /** The remote side: keeps the last transaction it receives and replies with the binder in answer. */
    private static final class Remote extends Binder {
        int code;
        int flags;
        /**
         * Copied out, because the proxy recycles its data parcel once transact returns.
         */
        final Parcel data = Parcel.obtain();
        IBinder answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            this.flags = flags;
            // Clears the previous call so each transaction is read from scratch.
            this.data.setDataSize(0);
            this.data.appendFrom(data, 0, data.dataSize());
            this.data.setDataPosition(0);
            // One-way calls pass no reply parcel.
            if (reply != null) {
                reply.writeNoException();
                // The proxy reads answer back as the result binder.
                reply.writeStrongBinder(answer);
            }
            return true;
        }
    }

    private static final class Clicks extends OnCustomClickListenerStub {
        NativeCustomTemplateAd ad;
        String asset;

        @Override
        public void onCustomClick(NativeCustomTemplateAd ad, String asset) {
            this.ad = ad;
            this.asset = asset;
        }
    }

    @Test
    public void listenerEventsGoOneWayWithTheirArguments() throws Exception {
        String token = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener";
        Remote remote = new Remote();
        MediationAdapterListener listener = new MediationAdapterListenerProxy(remote);
        listener.onAdFailedToLoadWithMessage(3, "no fill");
        assertEquals(22, remote.code);
        assertEquals(IBinder.FLAG_ONEWAY, remote.flags);
        // Reading the token first moves past the header to the arguments.
        remote.data.enforceInterface(token);
        assertEquals(3, remote.data.readInt());
        assertEquals("no fill", remote.data.readString());

        listener.onRewarded(null);
        assertEquals(23, remote.code);
        remote.data.enforceInterface(token);
        // A null reward is only the 0 marker; a dataAvail() of 0 shows that nothing follows.
        assertEquals(0, remote.data.readInt());
        assertEquals(0, remote.data.dataAvail());
    }

    @Test
    public void offlineUtilsCreatorSendsTransactionOneAndReadsTheReplyBinder() throws Exception {
        assertNull(OfflineUtilsCreatorStub.asInterface(null));
        Remote remote = new Remote();
        remote.answer = new Binder();
        // Remote attaches no interface, so the lookup falls back to a proxy.
        OfflineUtilsCreator creator = OfflineUtilsCreatorStub.asInterface(remote);
        assertTrue(creator instanceof OfflineUtilsCreatorProxy);

        Binder wrapped = new Binder();
        Binder request = new Binder();
        // The lambda is a one-method IInterface whose asBinder() returns request.
        OfflineUtils utils = creator.createOfflineUtils(ObjectWrapper.ObjectWrapperStub.asInterface(wrapped), () -> request, 7);
        assertEquals(1, remote.code);
        remote.data.enforceInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
        assertSame(wrapped, remote.data.readStrongBinder());
        assertSame(request, remote.data.readStrongBinder());
        // The third value on the wire is 241806000, not the 7 passed in.
        assertEquals(241806000, remote.data.readInt());
        assertTrue(utils instanceof OfflineUtilsProxy);
        assertSame(remote.answer, utils.asBinder());

        remote.answer = null;
        // A null reply binder comes back as a null OfflineUtils.
        assertNull(creator.createOfflineUtils(null, null, 7));
    }

    @Test
    public void customClicksReachTheListenerThroughTransactionOne() throws Exception {
        Clicks clicks = new Clicks();
        assertSame(clicks, OnCustomClickListenerStub.asInterface(clicks));
        // Forwarding without attaching an interface forces the proxy path while still reaching the
        // real stub's transaction handling.
        OnCustomClickListener listener = OnCustomClickListenerStub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return clicks.transact(code, data, reply, flags);
            }
        });
        assertTrue(listener instanceof OnCustomClickListenerProxy);

        Binder ad = new Binder();
        listener.onCustomClick(new NativeCustomTemplateAdProxy(ad), "headline");
        assertSame(ad, clicks.ad.asBinder());
        assertEquals("headline", clicks.asset);
        listener.onCustomClick(null, "image");
        // The null ad crossed as a null binder.
        assertNull(clicks.ad);
        assertEquals("image", clicks.asset);

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
        // The token lets the stub's interface check pass, so the false comes from dispatching code
        // 2.
        assertFalse(clicks.transact(2, data, Parcel.obtain(), 0));
    }
}
