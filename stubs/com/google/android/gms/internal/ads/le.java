package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK: one ad flag, a name with the value it reads as. */
public final class le {
    public final String a;
    public final Object b;

    public le(String name, Object defaultValue) {
        a = name;
        b = defaultValue;
    }

    public final Object k() {
        return b;
    }
}
