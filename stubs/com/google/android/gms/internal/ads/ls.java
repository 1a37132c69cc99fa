package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;

/** Stand-in for the Mobile Ads SDK's settable future; Guava's AbstractFuture does the work. */
public final class ls extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }
}
