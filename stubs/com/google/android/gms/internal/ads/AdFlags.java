package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's flag reader. No ad server sends overrides here, so every
 * flag reads as the value it was declared with.
 */
public final class AdFlags {
    public final Object get(le flag) {
        return flag.k();
    }
}
