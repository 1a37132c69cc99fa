package g3;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's log. */
public final class b0_2 {
    public static final String TAG = "Ads";

    public static void e(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void k(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
