package service;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import api.ApiClient;
import api.ConnectedCallback;
import api.FailedCallback;
import games.GamesOptions;
import internal.ClientConfig;

/** Stand-in for the games library's client: it is connected to the games service stand-in. */
public final class GamesServiceClient implements ApiClient {
    public final Context context;
    public final GamesOptions options;
    public final GamesServiceProxy service = new GamesServiceProxy(new GamesService());

    /**
     * Looper, settings and callbacks are ignored; Play services clients call the connected
     * callback after connecting.
     */
    public GamesServiceClient(Context context, Looper looper, ClientConfig clientSettings, GamesOptions options,
            ConnectedCallback listener, FailedCallback failedListener) {
        this.context = context;
        this.options = options;
    }

    public final GamesServiceProxy getService() {
        return service;
    }

    public static void logRemoteException(RemoteException e) {
        Log.w("GamesServiceClient", "service died", e);
    }
}
