package com.google.android.gms.internal.ads;

import app.ads.AdsAssetCache;

/** Stand-in for the Mobile Ads SDK's task that drops the assets cache connection once used. */
public final class h8 implements Runnable {
    private final AdsAssetCache cache;

    public h8(int kind, AdsAssetCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        cache.connection = null;
    }
}
