package builder;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ClientOptions;
import api.ConnectedCallback;
import api.FailedCallback;
import internal.ClientConfig;

/** Stand-in for the Play services client builder of an API. */
public abstract class ClientBuilder {
    public abstract ApiClient buildClient(Context context, Looper looper, ClientConfig clientSettings,
            ClientOptions options, ConnectedCallback listener, FailedCallback failedListener);
}
