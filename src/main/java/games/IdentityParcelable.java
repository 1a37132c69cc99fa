/*
 * Marker parcelable type; PlayerIdentity implements it and its equals accepts it.
 */
package games;

import android.os.Parcelable;

public interface IdentityParcelable extends Parcelable {
}
