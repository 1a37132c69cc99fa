/*
 * Builds the static descriptor and scopes for the games API when the class is first loaded. The
 * key and builder are created first so they exist when GAMES_API is constructed. FIRST_PARTY_SCOPE
 * is assigned last.
 */
package games;

import com.google.android.gms.common.api.Scope;

import core.ApiDescriptor;
import launch.AdLauncher;

public abstract class Games {
    public static final ApiDescriptor GAMES_API;

    // SCOPES
    public static final Scope GAMES_SCOPE;
    public static final Scope GAMES_LITE_SCOPE;
    public static final Scope FIRST_PARTY_SCOPE;

    static {
        AdLauncher clientKey = new AdLauncher();
        GamesClientBuilder clientBuilder = new GamesClientBuilder();
        new GamesClientBuilder();
        GAMES_SCOPE = new Scope("https://www.googleapis.com/auth/games", 1);
        GAMES_LITE_SCOPE = new Scope("https://www.googleapis.com/auth/games_lite", 1);
        new Scope("https://www.googleapis.com/auth/drive.appdata", 1);
        // GAMES_API is bound to this key and the first GamesClientBuilder instance only.
        GAMES_API = new ApiDescriptor("Games.API", clientBuilder, clientKey);
        FIRST_PARTY_SCOPE = new Scope("https://www.googleapis.com/auth/games.firstparty", 1);
    }
}
