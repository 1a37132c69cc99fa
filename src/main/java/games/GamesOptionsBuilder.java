/*
 * Holds default settings and turns them into a GamesOptions via build. Both constructors set
 * identical defaults: an empty scopes list, no account name, realm or account, session 0, and both
 * token requests off. Only popupViewFlags and account can be changed after construction.
 */
package games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class GamesOptionsBuilder {
    public final boolean isSignInRequired = true;
    public final int popupGravity = 17;
    public final boolean forceResolve = false;
    public final ArrayList scopes;
    public final boolean requestIdToken;
    public final boolean requestAuthCode;
    public final boolean showConnectingPopup = false;
    public final int sessionId;
    public final String accountName;
    public final String realmName;
    public int popupViewFlags = 4368;
    public GoogleSignInAccount account;

    static {
        new AtomicInteger(0);
    }

    public GamesOptionsBuilder() {
        // The same list instance is handed to every GamesOptions this builder builds, so all of
        // them share it.
        this.scopes = new ArrayList();
        this.requestIdToken = false;
        this.requestAuthCode = false;
        this.account = null;
        this.realmName = null;
        this.sessionId = 0;
        this.accountName = null;
    }

    public final GamesOptions build() {
        // Argument order must match the GamesOptions constructor, where popupGravity precedes
        // forceResolve and sessionId comes last.
        return new GamesOptions(this.showConnectingPopup, this.isSignInRequired, this.popupGravity, this.forceResolve, this.popupViewFlags, this.accountName, this.scopes, this.requestIdToken, this.requestAuthCode, this.account, this.realmName, this.sessionId);
    }

    // Same defaults as the no-argument constructor; the argument is not used.
    public GamesOptionsBuilder(int i) {
        this.scopes = new ArrayList();
        this.requestIdToken = false;
        this.requestAuthCode = false;
        this.account = null;
        this.realmName = null;
        this.sessionId = 0;
        this.accountName = null;
    }
}
