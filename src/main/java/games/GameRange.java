/*
 * Immutable parcelable value holding a start and end id and a start and end point. The constructor
 * validates its inputs. equals and hashCode use the same four fields. writeToParcel serializes
 * them under field numbers 1 to 4 for the shared CREATOR.
 */
package games;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import internal.IndexedCreator;
import parcel.ParcelUtil;
import service.SafeParcelBase;
import util.StreamUtils;

public final class GameRange
        extends SafeParcelBase {
    public static final Parcelable.Creator<GameRange> CREATOR = new IndexedCreator(14, 0);
    public final long startId;
    public final long endId;
    public final GamePoint startPoint;
    public final GamePoint endPoint;

    public GameRange(long startId, long endId, GamePoint startPoint, GamePoint endPoint) {
        // startId may be any value except -1. endId is not checked, so it can be -1. No ordering
        // between the two ids is enforced.
        ParcelUtil.checkArgument(startId != -1L);
        // Both points must be non-null at construction.
        ParcelUtil.checkNotNull(startPoint);
        ParcelUtil.checkNotNull(endPoint);
        this.startId = startId;
        this.endId = endId;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public final boolean equals(Object object) {
        // The type check runs before the identity check, so null fails instanceof and returns
        // false.
        if (!(object instanceof GameRange)) {
            return false;
        }
        if (object == this) {
            return true;
        }
        GameRange range = (GameRange) object;
        return StreamUtils.equal(this.startId, range.startId) && StreamUtils.equal(this.endId, range.endId) && StreamUtils.equal(this.startPoint, range.startPoint) && StreamUtils.equal(this.endPoint, range.endPoint);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, boxing the longs, so equal ranges
        // always hash equally.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.startId), Long.valueOf(this.endId), this.startPoint, this.endPoint});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header must be passed to finishObjectHeader after every field is written.
        // The field numbers below form the wire layout.
        int header = ParcelUtil.beginObjectHeader(parcel, 20293);
        ParcelUtil.writeLong(parcel, 1, this.startId);
        ParcelUtil.writeLong(parcel, 2, this.endId);
        // Both points are written as nested parcelables, reusing the caller's flags i.
        ParcelUtil.writeParcelable(parcel, 3, this.startPoint, i);
        ParcelUtil.writeParcelable(parcel, 4, this.endPoint, i);
        ParcelUtil.finishObjectHeader(parcel, header);
    }
}
