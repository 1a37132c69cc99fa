package internal;

import android.os.Parcel;
import android.os.Parcelable;

import games.GamePoint;
import games.GameRange;
import games.PlayerIdentity;
import parcel.ParcelUtil;

/**
 * Stand-in for the Play services generated creators: reads back what ParcelUtil wrote. The first
 * number picks the class: 14 = GameRange, 15 = PlayerIdentity.
 */
public final class IndexedCreator implements Parcelable.Creator {
    private final int kind;

    public IndexedCreator(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readObjectHeader(parcel);
        Object[] fields = new Object[5];
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // A field number of 5 or more throws here, unlike Play services creators, which skip
            // fields they do not know.
            fields[field] = parcel.readValue(IndexedCreator.class.getClassLoader());
        }
        if (kind == 14) {
            return new GameRange((Long) fields[1], (Long) fields[2], (GamePoint) fields[3],
                    (GamePoint) fields[4]);
        }
        return new PlayerIdentity((Integer) fields[1], (String) fields[2], (String) fields[3]);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 14 ? new GameRange[size] : new PlayerIdentity[size];
    }
}
