package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

/**
 * Stand-in for the Mobile Ads SDK's rewarded ad: it loads at once and, when shown, grants its
 * reward and closes.
 */
public final class RewardedAd {
    public static void load(Context context, Consumer<RewardedAd> onLoaded) {
        onLoaded.accept(new RewardedAd());
    }

    /**
     * Grants the reward and closes at once without showing anything, unlike the SDK, which shows
     * the ad first.
     */
    public final void show(Activity activity, Runnable onReward, Runnable onClosed) {
        onReward.run();
        onClosed.run();
    }
}
