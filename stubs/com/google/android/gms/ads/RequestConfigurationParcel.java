package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's request configuration parcel. */
public final class RequestConfigurationParcel {
    public final RequestConfiguration configuration;

    public RequestConfigurationParcel(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
