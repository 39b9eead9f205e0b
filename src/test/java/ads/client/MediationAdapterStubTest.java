/*
 * Tests how the mediation adapter stub turns incoming binder transactions into calls on its own
 * load and show methods. Each test builds a parcel the way a remote caller would, with an
 * interface token followed by the arguments. It sends the parcel through transact, then uses
 * Mockito to verify which method ran and with which arguments. A short or extra argument list, a
 * wrong token or an unknown code must stop the call before any method runs.
 */
package ads.client;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import core.AdRequest;
import core.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediationAdapterStubTest {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter";
    private static final String LISTENER = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener";
    /**
     * The real constructor and the real transact dispatch run, while Mockito records every call so
     * the tests can verify them; one test also stubs isInitialized.
     */
    private final MediationAdapterStub adapter = mock(MediationAdapterStub.class,
            withSettings().useConstructor().defaultAnswer(CALLS_REAL_METHODS));

    /** Writes the arguments as a remote caller does, after the interface token; null is a null binder. */
    private static Parcel parcel(String token, Object... args) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        for (Object arg : args) {
            // The String, Parcelable, List and Integer checks come first, so null and any binder
            // fall through to writeStrongBinder, and null is written as a null binder.
            if (arg instanceof String) data.writeString((String) arg);
            else if (arg instanceof Parcelable) ParcelHelper.writeParcelable(data, (Parcelable) arg);
            else if (arg instanceof List) data.writeStringList((List<String>) arg);
            else if (arg instanceof Integer) data.writeInt((Integer) arg);
            else data.writeStrongBinder((IBinder) arg);
        }
        return data;
    }

    /** Sends the call and reads the reply's exception header, as the caller's proxy does. */
    private Parcel send(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        // transact returns false for a code the stub does not handle, so this assertion rejects
        // unknown codes; the refusal test calls transact directly to see that false.
        assertTrue(adapter.transact(code, data, reply, 0));
        // Reads the exception header, so an exception the stub reports in the reply reaches the
        // test as a remote caller would see it, and later reads start at the result.
        reply.readException();
        return reply;
    }

    private Parcel call(int code, Object... args) throws RemoteException {
        return send(code, parcel(DESCRIPTOR, args));
    }

    @Test
    public void bannerLoadsReadSizeRequestAndIdsInOrder() throws Exception {
        // Code 1 reads a binder, size, request, unit id and listener in that order; code 6 reads
        // one more string, the placement, before the unit id.
        call(1, null, new AdSize(), new AdRequest(), "unit", null);
        verify(adapter).loadBannerAdWithSize(isNull(), any(AdSize.class), any(AdRequest.class), eq("unit"), isNull());
        call(6, null, new AdSize(), new AdRequest(), "placement", "unit", null);
        verify(adapter).loadBannerAdWithId(isNull(), any(AdSize.class), any(AdRequest.class), eq("placement"), eq("unit"), isNull());
    }

    @Test
    public void aListenerBinderComesOutLocalOrAsAProxy() throws Exception {
        MediationAdapterListener local = mock(MediationAdapterListener.class);
        Binder localBinder = new Binder();
        localBinder.attachInterface(local, LISTENER);
        // A binder that has a local interface attached under the listener descriptor is handed
        // back as that same object, not wrapped.
        call(3, null, new AdRequest(), "unit", localBinder);
        verify(adapter).loadInterstitialAd(isNull(), any(AdRequest.class), eq("unit"), same(local));

        // A bare Binder has no local interface, so the stub wraps it in a proxy whose asBinder
        // returns this same binder.
        Binder remote = new Binder();
        call(3, null, new AdRequest(), "other", remote);
        ArgumentCaptor<MediationAdapterListener> listener = ArgumentCaptor.forClass(MediationAdapterListener.class);
        verify(adapter).loadInterstitialAd(isNull(), any(AdRequest.class), eq("other"), listener.capture());
        assertTrue(listener.getValue() instanceof MediationAdapterListenerProxy);
        assertSame(remote, listener.getValue().asBinder());
    }

    @Test
    public void nativeLoadReadsOptionsAndStringsAfterTheListener() throws Exception {
        // Code 14 reads two strings, then the listener, then the options parcelable, and last a
        // string list.
        call(14, null, new AdRequest(), "unit", "extra", null, new NativeOptionsParcel(), Arrays.asList("a", "b"));
        verify(adapter).loadNativeAd(isNull(), any(AdRequest.class), eq("unit"), eq("extra"), isNull(),
                any(NativeOptionsParcel.class), eq(Arrays.asList("a", "b")));
    }

    @Test
    public void repliesCarryTheResultAfterTheHeader() throws Exception {
        when(adapter.isInitialized()).thenReturn(true);
        // The stubbed true comes back as the int 1 after the exception header.
        assertEquals(1, call(13).readInt());
        Parcel reply = call(8);
        verify(adapter).showAd();
        // showAd returns nothing, so nothing follows the header.
        assertEquals(0, reply.dataAvail());
    }

    @Test
    public void leftoverBytesWrongTokensAndUnknownCodesAreRefused() throws Exception {
        // The trailing int 7 is an extra argument for code 11; the leftover bytes cause a
        // BadParcelableException before loadAdWithUnitId runs.
        assertThrows(BadParcelableException.class, () -> call(11, new AdRequest(), "unit", 7));
        verify(adapter, never()).loadAdWithUnitId(any(), any());
        // A token that does not match the descriptor raises SecurityException before showAd runs.
        assertThrows(SecurityException.class, () -> send(8, parcel("other")));
        verify(adapter, never()).showAd();
        assertFalse(adapter.transact(29, parcel(DESCRIPTOR), Parcel.obtain(), 0));
    }
}
