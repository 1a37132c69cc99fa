package receiver;

import android.content.BroadcastReceiver;

/** Stand-in for the Mobile Ads SDK's in-app broadcast receiver. */
public abstract class LocalReceiver extends BroadcastReceiver {
}
