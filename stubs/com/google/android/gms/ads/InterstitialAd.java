package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

/**
 * Stand-in for the Mobile Ads SDK's interstitial ad: it loads at once and, when shown, closes
 * at once.
 */
public final class InterstitialAd {
    /**
     * Calls back at once on the calling thread, unlike the SDK's load, which takes an ad unit and
     * an AdRequest and calls back later.
     */
    public static void load(Context context, Consumer<InterstitialAd> onLoaded) {
        onLoaded.accept(new InterstitialAd());
    }

    public final void show(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
