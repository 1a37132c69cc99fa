package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.el;

/**
 * Stand-in for the Mobile Ads SDK's remote settings manager: it keeps what it is sent.
 */
public final class MobileAdsSettingManager {
    public InitializationCallback callback;
    public el adapterCreator;
    public RequestConfigurationParcel configuration;

    public final void setInitializationCallback(InitializationCallback initCallback) throws RemoteException {
        callback = initCallback;
    }

    public final void setAdapterCreator(el creator) throws RemoteException {
        adapterCreator = creator;
    }

    public final void setRequestConfiguration(RequestConfigurationParcel requestConfiguration) throws RemoteException {
        configuration = requestConfiguration;
    }
}
