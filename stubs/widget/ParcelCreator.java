package widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.CheckedSavedState;

/**
 * Stand-in for Material Components' saved state creators. The game asks only for kind 7,
 * CheckedSavedState.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator<CheckedSavedState> {
    /**
     * kind is ignored; every instance builds a CheckedSavedState.
     */
    public ParcelCreator(int kind) {
    }

    @Override
    public CheckedSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new CheckedSavedState(source, loader);
    }

    @Override
    public CheckedSavedState createFromParcel(Parcel source) {
        return new CheckedSavedState(source, null);
    }

    @Override
    public CheckedSavedState[] newArray(int size) {
        return new CheckedSavedState[size];
    }
}
