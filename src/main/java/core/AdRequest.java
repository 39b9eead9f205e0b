package core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that this fragment only passes on; it carries no fields of its own.
 */
public final class AdRequest implements Parcelable {
    public static final Creator<AdRequest> CREATOR = new Creator<AdRequest>() {
        @Override
        public AdRequest createFromParcel(Parcel parcel) {
            // No bytes are read, matching the empty writeToParcel; change both together.
            return new AdRequest();
        }

        @Override
        public AdRequest[] newArray(int size) {
            return new AdRequest[size];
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
