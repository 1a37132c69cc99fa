package monitor;

import android.content.BroadcastReceiver;

/** Stand-in for the Play services broadcast receiver that monitors a state change. */
public abstract class MonitorReceiver extends BroadcastReceiver {
}
