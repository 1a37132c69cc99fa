package launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;

import overlay.OverlayClosedListener;
import overlay.OverlayInfo;
import overlay.OverlayStateListener;

/**
 * Stand-in for the ads and games libraries' launcher. The games API only uses an instance as
 * its client key; an ad overlay uses launch to start what it shows.
 */
public final class AdLauncher {
    /**
     * Starts the overlay's intent on the activity and tells the state listener it shows; returns
     * whether it started.
     */
    public static boolean launch(Activity activity, OverlayInfo info, OverlayClosedListener closedListener,
            OverlayStateListener stateListener) {
        try {
            activity.startActivity(info.intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        if (stateListener != null) {
            stateListener.onVisibilityChanged(true);
        }
        return true;
    }
}
