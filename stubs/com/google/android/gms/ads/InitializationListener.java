package com.google.android.gms.ads;

import java.util.Map;

/** Stand-in for the Mobile Ads SDK's listener told when initialisation has completed. */
public interface InitializationListener {
    /** status: mediation adapter name to its state. */
    void onInitializationComplete(Map status);
}
