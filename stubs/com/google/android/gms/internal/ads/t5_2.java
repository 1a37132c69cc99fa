package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in for the Mobile Ads SDK's HTTP request: its URL and headers. */
public class t5_2 {
    public final String k;
    private final Map<String, String> headers;

    public t5_2(String url, Map<String, String> headers) {
        k = url;
        this.headers = headers;
    }

    public Map<String, String> c() {
        return headers;
    }
}
