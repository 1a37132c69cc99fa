package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's ad event listener that an opening overlay notifies. */
public interface h50 {
    void w();
}
