/*
 * Sends an entity id and a timestamp to the games service as a one-way transaction. It does not
 * wait for a reply and never sets a result on the sink. A RemoteException propagates to the
 * caller.
 */
package games;

import android.os.Parcel;
import android.os.RemoteException;

import remote.RemoteCall;
import service.GamesServiceClient;
import service.GamesServiceProxy;
import tasks.ResultSink;

public final class SetPresenceTask
        extends RemoteCall {
    public final long timestamp;
    public final String entityId;

    public SetPresenceTask(String entityId, long timestamp) {
        super();
        this.entityId = entityId;
        this.timestamp = timestamp;
    }

    @Override
    public final void execute(GamesServiceClient client, ResultSink result) throws RemoteException {
        try {
            GamesServiceProxy service = (GamesServiceProxy) client.getService();
            Parcel data = service.obtainData();
            // The null binder and trailing null string occupy fixed slots in the request for code
            // 7002, around the id and timestamp.
            data.writeStrongBinder(null);
            data.writeString(entityId);
            data.writeLong(timestamp);
            data.writeString(null);
            service.transactOneWay(data, 7002);
        } catch (SecurityException e) {
            // the call is silently dropped when it is not permitted
        }
    }
}
