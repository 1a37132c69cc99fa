package service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the games library's service proxy: it writes requests to the service binder. */
public final class GamesServiceProxy {
    public final IBinder remote;

    public GamesServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(GamesService.DESCRIPTOR);
        return data;
    }

    public final void transactOneWay(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
