package settings;

import com.google.android.gms.internal.ads.AdFlags;

/** Stand-in for the Mobile Ads SDK's settings singleton; only its flag reader is used. */
public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final AdFlags flags = new AdFlags();
}
