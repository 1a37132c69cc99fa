package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's request to the assets cache service: URL and headers. */
public final class ej {
    public final String url;
    public final String[] headerNames;
    public final String[] headerValues;

    public ej(String url, String[] headerNames, String[] headerValues) {
        this.url = url;
        this.headerNames = headerNames;
        this.headerValues = headerValues;
    }
}
