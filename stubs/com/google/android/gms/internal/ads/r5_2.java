package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the Mobile Ads SDK's HTTP response. */
public final class r5_2 {
    public final int status;
    public final byte[] data;
    public final Map<String, String> headers;
    public final List<Map.Entry<String, String>> allHeaders;
    public final boolean notModified;

    public r5_2(int status, byte[] data, Map<String, String> headers,
            List<Map.Entry<String, String>> allHeaders, boolean notModified) {
        this.status = status;
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
        this.notModified = notModified;
    }

    /** The header map as a list of name-value entries. */
    public static List<Map.Entry<String, String>> a(Map<String, String> headers) {
        return new ArrayList<>(headers.entrySet());
    }
}
