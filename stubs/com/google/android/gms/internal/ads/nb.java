package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mobile Ads SDK's assets cache service and its client. The service is in-process:
 * it holds only the answers put into {@link #held}, by URL, and connecting completes at once.
 */
public final class nb {
    public static final Map<String, fj> held = new HashMap<>();
    private final Context context;
    private final oz onConnected;

    public nb(Context context, Looper looper, oz onConnected, ij onFailed, int kind) {
        this.context = context;
        this.onConnected = onConnected;
    }

    public void q() {
        onConnected.a();
    }

    /** The held answer for the request's URL as a length-prefixed parcel, or null if none. */
    public ParcelFileDescriptor a(ej request) throws IOException {
        fj answer = held.get(request.url);
        if (answer == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        answer.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        File file = File.createTempFile("asset", null, context.getCacheDir());
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(bytes.length);
            out.write(bytes);
        }
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        file.delete();
        return descriptor;
    }
}
