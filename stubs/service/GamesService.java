package service;

import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.ParcelCodec;

/**
 * Stand-in for the games service. Code 18001 answers with the Intent that shows the leaderboard
 * whose id it was sent; one-way code 7002 keeps the presence it was sent.
 */
public final class GamesService extends Binder {
    public static final String DESCRIPTOR = "games.IGamesService";
    public static final String ACTION_SHOW_LEADERBOARD = "games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

    public String presenceId;
    public long presenceTime;

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 18001:
                data.enforceInterface(DESCRIPTOR);
                String leaderboardId = data.readString();
                reply.writeNoException();
                reply.writeInt(ParcelCodec.marker);
                new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId).writeToParcel(reply, 0);
                return true;
            case 7002:
                data.enforceInterface(DESCRIPTOR);
                data.readStrongBinder();
                presenceId = data.readString();
                presenceTime = data.readLong();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
