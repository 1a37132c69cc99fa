/*
 * Keeps at most one loaded interstitial and one loaded rewarded ad for an activity. Each load call
 * stores the delivered ad in its field. Each show method takes the stored ad and clears the field
 * before showing, so a second show needs a fresh load in between. initialize only starts the first
 * rewarded load, and banners load straight on the view they are given.
 */
package ads;

import android.app.Activity;

import com.zennovik.powersupply.GameScreenActivity;

import app.game.ActionRunnable;

import callback.TaskCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.RewardedAd;

/**
 * Loads and shows a screen's banner, interstitial and rewarded ads.
 */
public final class AdManager {
    public final Activity activity;
    /** The loaded interstitial, null while none is ready. */
    public InterstitialAd interstitial;
    /** The loaded rewarded ad, null while none is ready. */
    public RewardedAd currentAd;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /** Loads the first rewarded ad. */
    public final void initialize() {
        loadAd();
    }

    public final void loadBanner(AdView banner) {
        banner.loadAd();
    }

    public final void loadInterstitial() {
        InterstitialAd.load(activity, ad -> interstitial = ad);
    }

    /**
     * Shows the loaded interstitial once; callback runs when it closes.
     */
    public final void showInterstitial(TaskCallback callback) {
        InterstitialAd ad = interstitial;
        // The field is cleared before showing, so the same interstitial is never shown twice;
        // callers must only call this while one is loaded.
        interstitial = null;
        ad.show(activity, callback::onComplete);
    }

    public final void loadAd() {
        RewardedAd.load(activity, ad -> currentAd = ad);
    }

    /**
     * Shows the loaded rewarded ad on the game screen: the reward adds energy (ActionRunnable 3),
     * and callback runs when the ad closes.
     */
    public final void showAd(TaskCallback callback) {
        RewardedAd ad = currentAd;
        currentAd = null;
        // The cast requires this manager's activity to be a GameScreenActivity, and a rewarded ad
        // must already be loaded.
        ad.show(activity, new ActionRunnable((GameScreenActivity) activity, 3), callback::onComplete);
    }
}
