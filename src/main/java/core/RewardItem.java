package core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that this fragment only passes on; it carries no fields of its own.
 */
public final class RewardItem implements Parcelable {
    public static final Creator<RewardItem> CREATOR = new Creator<RewardItem>() {
        @Override
        public RewardItem createFromParcel(Parcel parcel) {
            // No bytes are read, matching the empty writeToParcel; both sides must change
            // together.
            return new RewardItem();
        }

        @Override
        public RewardItem[] newArray(int size) {
            return new RewardItem[size];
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
