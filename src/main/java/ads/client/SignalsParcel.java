package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that this fragment only passes on; it carries no fields of its own.
 */
public final class SignalsParcel implements Parcelable {
    public static final Creator<SignalsParcel> CREATOR = new Creator<SignalsParcel>() {
        @Override
        public SignalsParcel createFromParcel(Parcel parcel) {
            return new SignalsParcel();
        }

        @Override
        public SignalsParcel[] newArray(int size) {
            return new SignalsParcel[size];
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
