package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that this fragment only passes on; it carries no fields of its own.
 */
public final class NativeOptionsParcel implements Parcelable {
    public static final Creator<NativeOptionsParcel> CREATOR = new Creator<NativeOptionsParcel>() {
        @Override
        public NativeOptionsParcel createFromParcel(Parcel parcel) {
            // Nothing is read because writeToParcel writes nothing; an added field must be written
            // and read in the same order.
            return new NativeOptionsParcel();
        }

        @Override
        public NativeOptionsParcel[] newArray(int size) {
            return new NativeOptionsParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
