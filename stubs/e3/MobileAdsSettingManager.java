package e3;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.el;

/**
 * Stand-in for the Mobile Ads SDK's remote settings manager: it keeps what it is sent.
 */
public final class MobileAdsSettingManager {
    public h2_2 callback;
    public el adapterCreator;
    public u2_2 configuration;

    public final void c3(h2_2 initCallback) throws RemoteException {
        callback = initCallback;
    }

    public final void q1(el creator) throws RemoteException {
        adapterCreator = creator;
    }

    public final void y1(u2_2 requestConfiguration) throws RemoteException {
        configuration = requestConfiguration;
    }
}
