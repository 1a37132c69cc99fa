/*
 * Immutable parcelable record of a version number, display name and player id, with value equality
 * and a labelled string form. equals accepts any IdentityParcelable and compares the three fields
 * of the cast object, and hashCode uses the same three fields. toString builds each label from a
 * char array at runtime and pairs it with its field in ToStringBuilder. writeToParcel stores the
 * fields under numbers 1 to 3.
 */
package games;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import internal.IndexedCreator;
import parcel.ParcelUtil;
import service.SafeParcelBase;
import text.ToStringBuilder;
import util.StreamUtils;

public final class PlayerIdentity
        extends SafeParcelBase
        implements IdentityParcelable {
    public static final Parcelable.Creator<PlayerIdentity> CREATOR = new IndexedCreator(15, 0);
    public final int version;
    public final String displayName;
    public final String playerId;

    /**
     * No validation is done. displayName and playerId may be null, and Arrays.hashCode treats a
     * null as 0.
     */
    public PlayerIdentity(int version, String displayName, String playerId) {
        this.version = version;
        this.displayName = displayName;
        this.playerId = playerId;
    }

    @Override
    public final boolean equals(Object object) {
        IdentityParcelable parcelable;
        if (!(object instanceof IdentityParcelable)) {
            return false;
        }
        boolean z = true;
        if (object == this) {
            return true;
        }
        PlayerIdentity identity = (PlayerIdentity) (parcelable = (IdentityParcelable) object);
        // Any single differing field makes the result false.
        if (identity.version != this.version || !StreamUtils.equal(identity.displayName, this.displayName) || !StreamUtils.equal(identity.playerId, this.playerId)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.version), this.displayName, this.playerId});
    }

    @Override
    public final String toString() {
        ToStringBuilder helper = new ToStringBuilder(this);
        // field labels are stored shifted by 63 and restored here
        char[] cs = {'\u0085', '\u00b1', '\u00a8', '\u00a4', '\u00ad', '\u00a3', '\u0092', '\u00b3', '\u00a0', '\u00b3',
                '\u00b4', '\u00b2'};
        int i = 0;
        // The loop bounds equal each array's length (12, 8 and 18), so every char is adjusted
        // exactly once. Changing a label means changing both its array and its bound.
        for (int i1 = 0; i1 < 12; i1++) {
            cs[i1] -= 63;
        }
        String s = new String(cs);
        helper.add(this.version, s);
        char[] cs1 = {'\u008d', '\u00a8', '\u00a2', '\u00aa', '\u00ad', '\u00a0', '\u00ac', '\u00a4'};
        for (int i1 = 0; i1 < 8; i1++) {
            cs1[i1] -= 63;
        }
        String s1 = new String(cs1);
        helper.add(this.displayName, s1);
        char[] cs2 = {'\u0088', '\u00ad', '\u00b5', '\u00a8', '\u00b3', '\u00a0', '\u00b3', '\u00a8', '\u00ae',
                '\u00ad', '\u008d', '\u00a8', '\u00a2', '\u00aa', '\u00ad', '\u00a0', '\u00ac', '\u00a4'};
        // Reuses i declared above, which is still 0 because the earlier loops counted with i1.
        for (; i < 18; i++) {
            cs2[i] -= 63;
        }
        String s2 = new String(cs2);
        helper.add(this.playerId, s2);
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 to 3 follow the header, which must be closed with finishObjectHeader using the
        // returned value.
        int header = ParcelUtil.beginObjectHeader(parcel, 20293);
        ParcelUtil.writeInt(parcel, 1, this.version);
        ParcelUtil.writeString(parcel, 2, this.displayName);
        ParcelUtil.writeString(parcel, 3, this.playerId);
        ParcelUtil.finishObjectHeader(parcel, header);
    }
}
