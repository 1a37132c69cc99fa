/*
 * Marker interface adding no members to Parcelable.
 */
package games;

import android.os.Parcelable;

public interface SnapshotParcelable extends Parcelable {
}
