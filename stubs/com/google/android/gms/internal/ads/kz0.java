package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the Mobile Ads SDK's listenable future; it forwards to a Guava future. */
public class kz0 extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public kz0(ListenableFuture<Object> future) {
        super(future);
    }
}
