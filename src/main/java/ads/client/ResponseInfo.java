package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that this fragment only passes on; it carries no fields of its own.
 */
public final class ResponseInfo implements Parcelable {
    public static final Creator<ResponseInfo> CREATOR = new Creator<ResponseInfo>() {
        @Override
        public ResponseInfo createFromParcel(Parcel parcel) {
            // No bytes are read, which matches writeToParcel writing none; both sides must change
            // together.
            return new ResponseInfo();
        }

        @Override
        public ResponseInfo[] newArray(int size) {
            return new ResponseInfo[size];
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
