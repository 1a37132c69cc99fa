package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Stand-in for the Mobile Ads SDK's future with a time limit; it forwards to a Guava future. */
public final class i01 extends kz0 {
    public i01(ListenableFuture<Object> future) {
        super(future);
    }

    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
