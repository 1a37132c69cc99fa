package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the support library's saved state base: the parent view's state comes first. */
public abstract class AbstractSavedState implements Parcelable {
    public final Parcelable superState;

    protected AbstractSavedState(Parcel source, ClassLoader loader) {
        // Null stays null here; androidx substitutes EMPTY_STATE.
        superState = source.readParcelable(loader, Parcelable.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
