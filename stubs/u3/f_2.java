package u3;

import android.app.Activity;
import android.os.RemoteException;

import api.ClientOptions;
import core.ApiDescriptor;
import internal.ClientConfig;
import remote.RemoteCall;
import service.GamesServiceClient;
import v4.o_2;

/** Stand-in for the Play services API client of an activity: a activity, b API, c options. */
public class f_2 {
    public final Activity a;
    public final ApiDescriptor b;
    public final ClientOptions c;

    public f_2(Activity activity, ApiDescriptor api, ClientOptions options) {
        a = activity;
        b = api;
        c = options;
    }

    /** Runs call on a client that the API's builder makes, and returns its task. */
    public final o_2 c(int kind, RemoteCall call) {
        o_2 task = new o_2();
        GamesServiceClient client = (GamesServiceClient) b.builder.buildClient(a, a.getMainLooper(),
                new ClientConfig(), c, null, null);
        try {
            call.execute(client, task);
        } catch (RemoteException e) {
            GamesServiceClient.logRemoteException(e);
        }
        return task;
    }
}
