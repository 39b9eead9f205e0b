/*
 * Shared parcel encoding for stubs and proxies: optional parcelables, interfaces as strong
 * binders, booleans as ints, and a check that a parcel was read to its end.
 */
package ads.client;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wire helpers shared by the stubs and proxies. A parcelable goes over the wire behind an int
 * marker, 1 when present and 0 for null.
 */
public final class ParcelHelper {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        write(parcel, value, 0);
    }

    public static void writeReplyParcelable(Parcel parcel, Parcelable value) {
        // The return-value flag tells the parcelable that it is being written into a reply.
        write(parcel, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    private static void write(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, flags);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, not only 1.
        return parcel.readInt() != 0;
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail() counts the bytes after the read position, so a reader that stopped early,
        // for example with the 4 bytes of an int still unread, makes this throw.
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
