package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mobile Ads SDK's settings singleton, which runs initialisation. lock guards
 * the listeners and the flags initializing and initialized; setupLock guards the set-up with the
 * manager.
 */
public final class MobileAdsSettings {
    private static MobileAdsSettings instance;

    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
    public boolean initializing;
    public boolean initialized;
    public final Object setupLock = new Object();
    public MobileAdsSettingManager manager;
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1);

    public static synchronized MobileAdsSettings getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettings();
        }
        return instance;
    }

    /** Connects to the settings manager. */
    public final void connect(Context context) {
        if (manager == null) {
            manager = new MobileAdsSettingManager();
        }
    }

    /** The initialisation status: adapter name to state, empty with no adapters. */
    public final Map getInitializationStatus() {
        return new HashMap();
    }

    /** Completes initialisation and tells the waiting listeners once. */
    public final void completeInitialization(Context context) {
        ArrayList waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList(listeners);
            listeners.clear();
        }
        for (Object listener : waiting) {
            ((InitializationListener) listener).onInitializationComplete(getInitializationStatus());
        }
    }
}
