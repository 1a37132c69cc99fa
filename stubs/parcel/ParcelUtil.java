package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

/**
 * Stand-in for the Play services safe-parcel writer and preconditions. An object is its tag, its
 * byte length, then each field as its number followed by the value as Parcel.writeValue puts it.
 */
public final class ParcelUtil {
    public static void checkArgument(boolean condition) {
        Preconditions.checkArgument(condition);
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    /** Returns the position where the object's fields start. */
    public static int beginObjectHeader(Parcel parcel, int tag) {
        parcel.writeInt(tag);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Reads a header written by beginObjectHeader; returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        // The tag is skipped unchecked; Play services throws a ParseException on a wrong header.
        parcel.readInt();
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }

    public static void writeInt(Parcel parcel, int field, int value) {
        writeField(parcel, field, value);
    }

    public static void writeLong(Parcel parcel, int field, long value) {
        writeField(parcel, field, value);
    }

    public static void writeString(Parcel parcel, int field, String value) {
        writeField(parcel, field, value);
    }

    /**
     * flags are ignored here; the Play services writer passes them to the value's writeToParcel.
     */
    public static void writeParcelable(Parcel parcel, int field, Parcelable value, int flags) {
        writeField(parcel, field, value);
    }

    private static void writeField(Parcel parcel, int field, Object value) {
        parcel.writeInt(field);
        parcel.writeValue(value);
    }
}
