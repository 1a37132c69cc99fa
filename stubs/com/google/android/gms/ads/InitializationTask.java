package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's background initialisation task (kind 0 or 1). */
public final class InitializationTask implements Runnable {
    public final MobileAdsSettings settings;
    public final Context context;
    public final int kind;

    public InitializationTask(MobileAdsSettings settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        settings.completeInitialization(context);
    }
}
