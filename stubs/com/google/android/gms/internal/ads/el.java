package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's mediation adapter creator; this stand-in has no adapters. */
public final class el {
}
