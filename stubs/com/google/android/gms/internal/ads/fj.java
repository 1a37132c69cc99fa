package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Mobile Ads SDK's answer from the assets cache service: i = failed with message
 * j; else status k, body l, header names m and values n, o = not modified.
 */
public final class fj implements Parcelable {
    public static final Parcelable.Creator<fj> CREATOR = new Parcelable.Creator<fj>() {
        @Override
        public fj createFromParcel(Parcel in) {
            return new fj(in.readBoolean(), in.readString(), in.readInt(), in.createByteArray(),
                    in.createStringArray(), in.createStringArray(), in.readBoolean());
        }

        @Override
        public fj[] newArray(int size) {
            return new fj[size];
        }
    };
    public final boolean i;
    public final String j;
    public final int k;
    public final byte[] l;
    public final String[] m;
    public final String[] n;
    public final boolean o;

    public fj(boolean i, String j, int k, byte[] l, String[] m, String[] n, boolean o) {
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBoolean(i);
        out.writeString(j);
        out.writeInt(k);
        out.writeByteArray(l);
        out.writeStringArray(m);
        out.writeStringArray(n);
        out.writeBoolean(o);
    }
}
