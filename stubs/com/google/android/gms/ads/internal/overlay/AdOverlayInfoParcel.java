package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.h50;

import overlay.OverlayClosedListener;
import overlay.OverlayInfo;
import overlay.OverlayLifecycleListener;
import settings.AdClickListener;

/** Stand-in for the Mobile Ads SDK's description of an ad overlay: what to launch and whom to tell. */
public final class AdOverlayInfoParcel {
    /** What the overlay launches. */
    public OverlayInfo i;
    public AdClickListener j;
    public OverlayLifecycleListener k;
    /** Handed to the launcher with the intent. */
    public OverlayClosedListener q;
    public h50 D;
}
