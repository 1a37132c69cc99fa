package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the Mobile Ads SDK's step that sends a request to the connected cache service. */
public final class ed0 implements AsyncFunction<Object, Object> {
    private final ej request;

    public ed0(ej request) {
        this.request = request;
    }

    @Override
    public ListenableFuture<Object> apply(Object service) throws Exception {
        return Futures.immediateFuture(((nb) service).a(request));
    }
}
