package com.google.android.gms.internal.ads;

import app.ads.AdsAssetCache;

/**
 * Stand-in for the Mobile Ads SDK's connected callback of the assets cache: completes the future
 * with the cache's current connection.
 */
public final class oz {
    private final AdsAssetCache cache;
    private final ls connected;

    public oz(AdsAssetCache cache, ls connected, int kind) {
        this.cache = cache;
        this.connected = connected;
    }

    public void a() {
        connected.set(cache.connection);
    }
}
