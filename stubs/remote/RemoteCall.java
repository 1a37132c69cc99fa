package remote;

import android.os.RemoteException;

import service.GamesServiceClient;
import tasks.ResultSink;

/** Stand-in for the Play services remote call run on a connected client. */
public abstract class RemoteCall {
    public abstract void execute(GamesServiceClient client, ResultSink result) throws RemoteException;
}
