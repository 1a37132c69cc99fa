package service;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's shared app service: it keeps the context it was built on. */
public final class AppService {
    public final Context context;

    public AppService(Context context) {
        this.context = context;
    }
}
