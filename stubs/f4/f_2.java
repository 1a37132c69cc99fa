package f4;

import android.app.Activity;

import games.Games;
import games.GamesOptions;

/** Stand-in for the games library's client of an activity, on Games.GAMES_API. */
public final class f_2 extends u3.f_2 {
    public f_2(Activity activity, GamesOptions options) {
        super(activity, Games.GAMES_API, options);
    }
}
