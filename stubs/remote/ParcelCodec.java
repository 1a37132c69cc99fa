package remote;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services parcel codec: a parcelable is written after marker, null as 0. */
public final class ParcelCodec {
    public static final int marker = 1;

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == marker ? creator.createFromParcel(parcel) : null;
    }
}
