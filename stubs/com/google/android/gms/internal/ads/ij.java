package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's connection-failed callback of the assets cache. The stand-in
 * service is in-process and never fails to connect, so nothing calls it.
 */
public final class ij {
    public ij(ls connected, int kind) {
    }
}
