package games;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the games library's parcelable point: two coordinates, compared by value. */
public final class GamePoint implements Parcelable {
    public static final Parcelable.Creator<GamePoint> CREATOR = new Parcelable.Creator<GamePoint>() {
        @Override
        public GamePoint createFromParcel(Parcel in) {
            return new GamePoint(in.readDouble(), in.readDouble());
        }

        @Override
        public GamePoint[] newArray(int size) {
            return new GamePoint[size];
        }
    };
    public final double x;
    public final double y;

    public GamePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GamePoint && ((GamePoint) o).x == x && ((GamePoint) o).y == y;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(x);
        out.writeDouble(y);
    }
}
