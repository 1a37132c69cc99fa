package service;

import android.os.Parcelable;

/** Stand-in for the Play services base of safe-parcelable value classes. */
public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
