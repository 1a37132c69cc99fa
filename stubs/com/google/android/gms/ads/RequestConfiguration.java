package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's request configuration: -1 leaves a setting unspecified.
 */
public final class RequestConfiguration {
    public final int a;
    public final int b;

    public RequestConfiguration(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
