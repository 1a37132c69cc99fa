package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's flag table. */
public final class pe {
    /** Initialise the SDK on a background thread. */
    public static final le Q8 = new le("init_on_bg_thread", Boolean.TRUE);
    /** Milliseconds to wait for the assets cache service. */
    public static final le I3 = new le("assets_cache_timeout_ms", Integer.valueOf(1000));
    /** Ask for a window without a title bar on an ad overlay. */
    public static final le B7 = new le("overlay_no_title", Boolean.TRUE);

    /** Binds the flags to the app; the stand-in's flags are fixed, so there is nothing to read. */
    public static void a(Context context) {
    }
}
