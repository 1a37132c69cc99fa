/*
 * Runs one blocking binder transaction that sends a leaderboard id and hands the Intent from the
 * reply to the result sink. The request parcel is recycled on every path, and the reply is
 * recycled on both success and failure.
 */
package games;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import remote.ParcelCodec;
import remote.RemoteCall;
import service.GamesServiceClient;
import service.GamesServiceProxy;
import tasks.ResultSink;

/**
 * Requests the intent of one leaderboard. The result is null when the remote call fails.
 */
public final class GetIntentTask
        extends RemoteCall {
    public final String leaderboardId;

    public GetIntentTask(String leaderboardId) {
        super();
        this.leaderboardId = leaderboardId;
    }

    @Override
    public final void execute(GamesServiceClient client, ResultSink result) {
        Intent intent;
        try {
            GamesServiceProxy service = (GamesServiceProxy) client.getService();
            Parcel data = service.obtainData();
            data.writeString(leaderboardId);
            // The two -1 ints follow the leaderboard id in the request layout for code 18001.
            data.writeInt(-1);
            data.writeInt(-1);
            Parcel reply = Parcel.obtain();
            try {
                service.remote.transact(18001, data, reply, 0);
                // Rethrows any exception recorded by the remote side. A RuntimeException escapes
                // execute without setting a result, while a RemoteException is caught below.
                reply.readException();
            } catch (RuntimeException | RemoteException e) {
                // The reply is recycled here because throwing skips the read-and-recycle steps
                // after the try.
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            intent = (Intent) ParcelCodec.readParcelable(reply, Intent.CREATOR);
            reply.recycle();
        } catch (RemoteException e) {
            GamesServiceClient.logRemoteException(e);
            intent = null;
        }
        result.setResult(intent);
    }
}
