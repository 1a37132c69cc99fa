package e3;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x2.o_2;

/**
 * Stand-in for the Mobile Ads SDK's settings singleton. a guards the listener list b and the
 * flags c (initialising) and d (initialised); e guards the set-up with the manager f; g is the
 * request configuration.
 */
public final class i2_2 {
    private static i2_2 instance;

    public final Object a = new Object();
    public final ArrayList b = new ArrayList();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public MobileAdsSettingManager f;
    public o_2 g = new o_2(-1, -1);

    public static synchronized i2_2 c() {
        if (instance == null) {
            instance = new i2_2();
        }
        return instance;
    }

    /** Connects to the settings manager. */
    public final void a(Context context) {
        if (f == null) {
            f = new MobileAdsSettingManager();
        }
    }

    /** The initialisation status: adapter name to state, empty with no adapters. */
    public final Map b() {
        return new HashMap();
    }

    /** Completes initialisation and tells the waiting listeners once. */
    public final void e(Context context) {
        ArrayList listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList(b);
            b.clear();
        }
        for (Object listener : listeners) {
            ((InitializationListener) listener).onInitializationComplete(b());
        }
    }
}
