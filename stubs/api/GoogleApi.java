package api;

import android.app.Activity;
import android.os.RemoteException;

import core.ApiDescriptor;
import internal.ClientConfig;
import remote.RemoteCall;
import service.GamesServiceClient;
import tasks.Task;

/** Stand-in for the Play services API client of an activity. */
public class GoogleApi {
    public final Activity activity;
    public final ApiDescriptor api;
    public final ClientOptions options;

    public GoogleApi(Activity activity, ApiDescriptor api, ClientOptions options) {
        this.activity = activity;
        this.api = api;
        this.options = options;
    }

    /** Runs call on a client that the API's builder makes, and returns its task. */
    public final Task run(int kind, RemoteCall call) {
        Task task = new Task();
        GamesServiceClient client = (GamesServiceClient) api.builder.buildClient(activity, activity.getMainLooper(),
                new ClientConfig(), options, null, null);
        try {
            call.execute(client, task);
        } catch (RemoteException e) {
            GamesServiceClient.logRemoteException(e);
        }
        return task;
    }
}
