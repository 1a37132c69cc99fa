package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's start-up switches: both background paths are off. */
public final class of {
    public static final le a = new le("init_on_single_bg_thread", Boolean.FALSE);
    public static final le b = new le("init_on_shared_bg_thread", Boolean.FALSE);
}
