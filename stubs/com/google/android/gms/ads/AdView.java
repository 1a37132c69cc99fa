package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the Mobile Ads SDK's banner view: it loads at once and shows the word "Ad". */
public final class AdView extends TextView {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Loads at once with no AdRequest, unlike the SDK's loadAd(AdRequest), which fetches an ad
     * over the network.
     */
    public final void loadAd() {
        setText("Ad");
    }
}
