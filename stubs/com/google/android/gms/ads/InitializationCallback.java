package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's initialisation callback handed to the settings manager. */
public final class InitializationCallback {
    public final MobileAdsSettings settings;

    public InitializationCallback(MobileAdsSettings settings) {
        this.settings = settings;
    }
}
