package games;

import android.app.Activity;

import api.GoogleApi;

/** Stand-in for the games library's client of an activity, on Games.GAMES_API. */
public final class GamesClient extends GoogleApi {
    public GamesClient(Activity activity, GamesOptions options) {
        super(activity, Games.GAMES_API, options);
    }
}
