/*
 * Only logs the initialisation status map under the tag AdsInitListener; it starts nothing and
 * keeps no state.
 */
package ads;

import android.util.Log;

import java.util.Map;

import com.google.android.gms.ads.InitializationListener;

/**
 * Told by the Mobile Ads settings when their initialisation has completed.
 */
public final class AdsInitListener implements InitializationListener {
    @Override
    public final void onInitializationComplete(Map status) {
        Log.d("AdsInitListener", "Mobile Ads initialized: " + status);
    }
}
