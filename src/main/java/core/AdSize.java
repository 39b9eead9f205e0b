package core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that this fragment only passes on; it carries no fields of its own.
 */
public final class AdSize implements Parcelable {
    public static final Creator<AdSize> CREATOR = new Creator<AdSize>() {
        @Override
        public AdSize createFromParcel(Parcel parcel) {
            // No bytes are read, matching the empty writeToParcel; change both together.
            return new AdSize();
        }

        @Override
        public AdSize[] newArray(int size) {
            return new AdSize[size];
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
