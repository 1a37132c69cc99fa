package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import widget.ParcelCreator;

/**
 * Saved state that also stores a checked flag.
 */
public final class CheckedSavedState extends savedstate.AbstractSavedState {
  public boolean checked;



  public static final Parcelable.Creator<CheckedSavedState> CREATOR =
      new ParcelCreator(7);

  /**
  * Used by Parcelable.Creator to re-create instances of this class.
  */
  public CheckedSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    if (loader == null) {
      loader = CheckedSavedState.class.getClassLoader();
    }
    // The read order must match writeToParcel: super reads the super state first, then this int.
    // Any value other than 1 reads as false.
    checked = (source.readInt() == 1);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(superState, flags);
    // Written after superState and as 1 or 0, matching the constructor's read order.
    parcel.writeInt(checked ? 1 : 0);
  }
}
