/*
 * Creates the games service client for the API framework. It substitutes default GamesOptions when
 * none are supplied, so the client always receives non-null options.
 */
package games;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ClientOptions;
import api.ConnectedCallback;
import api.FailedCallback;
import builder.ClientBuilder;
import internal.ClientConfig;
import service.GamesServiceClient;

public abstract class GamesClientCreator
        extends ClientBuilder {
    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientConfig clientSettings, ClientOptions options, ConnectedCallback listener, FailedCallback failedListener) {
        // The cast means options must be GamesOptions or null; any other ClientOptions type throws
        // ClassCastException.
        GamesOptions googleSignInOptions = (GamesOptions) options;
        if (googleSignInOptions == null) {
            googleSignInOptions = (new GamesOptionsBuilder()).build();
        }
        return new GamesServiceClient(context, looper, clientSettings, googleSignInOptions, listener, failedListener);
    }
}
