package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's HTTP error. */
public final class x5_2 extends Exception {
    public x5_2(String message) {
        super(message);
    }
}
