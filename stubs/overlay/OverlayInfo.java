package overlay;

import android.content.Intent;

/** Stand-in for the Mobile Ads SDK's launch description of an overlay: the intent to start. */
public final class OverlayInfo {
    public final Intent intent;
    public final OverlayStateListener stateListener;

    public OverlayInfo(Intent intent, OverlayStateListener stateListener) {
        this.intent = intent;
        this.stateListener = stateListener;
    }
}
