package e3;

import com.google.android.gms.internal.ads.AdFlags;

/** Stand-in for the Mobile Ads SDK's client singleton d, whose c reads the ad flags. */
public final class q_2 {
    public static final q_2 d = new q_2();
    public final AdFlags c = new AdFlags();
}
