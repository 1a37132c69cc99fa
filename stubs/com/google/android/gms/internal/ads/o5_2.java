package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's HTTP network interface: performs one request. */
public interface o5_2 {
    r5_2 b(t5_2 request);
}
