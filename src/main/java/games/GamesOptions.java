/*
 * Immutable set of twelve client settings compared and hashed by value. Every field is assigned
 * once in the constructor with no validation. equals compares all twelve fields, and hashCode
 * folds the same twelve in the same order, so the two stay consistent. GamesOptionsBuilder.build
 * supplies defaults, and GamesClientCreator falls back to those when no options are given.
 */
package games;

import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

import api.ClientOptions;

public final class GamesOptions
        implements ClientOptions {
    /**
     * Held by reference, not copied. It must be non-null because equals and hashCode call methods
     * on it, and changing the list after construction changes this object's hash.
     */
    public final ArrayList scopes;
    public final int sessionId;
    public final String accountName;
    public final boolean showConnectingPopup;
    public final boolean isSignInRequired;
    public final int popupGravity;
    public final boolean requestIdToken;
    public final boolean requestAuthCode;
    public final boolean forceResolve;
    public final int popupViewFlags;
    public final GoogleSignInAccount account;
    public final String realmName;

    public GamesOptions(boolean showConnectingPopup, boolean isSignInRequired,
                        int popupGravity, boolean forceResolve, int popupViewFlags,
                        String accountName,
                        ArrayList scopes,
                        boolean requestIdToken,
                        boolean requestAuthCode,
                        GoogleSignInAccount googleSignInAccount,
                        String realmName,
                        int sessionId
    ) {
        this.showConnectingPopup = showConnectingPopup;
        this.isSignInRequired = isSignInRequired;
        this.popupGravity = popupGravity;
        this.forceResolve = forceResolve;
        this.popupViewFlags = popupViewFlags;
        this.accountName = accountName;
        this.scopes = scopes;
        this.requestIdToken = requestIdToken;
        this.requestAuthCode = requestAuthCode;
        this.account = googleSignInAccount;
        this.realmName = realmName;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GamesOptions)) {
            return false;
        }
        GamesOptions other = (GamesOptions) obj;
        boolean a0 = other.showConnectingPopup;
        // Primitive fields are compared first; any mismatch falls through to return false.
        if (this.showConnectingPopup == a0 && this.isSignInRequired == other.isSignInRequired && this.popupGravity == other.popupGravity && this.forceResolve == other.forceResolve && this.popupViewFlags == other.popupViewFlags) {
            String a1 = other.accountName;
            String a = this.accountName;
            // accountName may be null and is compared null-safely. scopes is compared by list
            // content in order.
            if ((a == null ? a1 == null : a.equals(a1)) && this.scopes.equals(other.scopes) && this.requestIdToken == other.requestIdToken && this.requestAuthCode == other.requestAuthCode) {
                GoogleSignInAccount e = other.account;
                GoogleSignInAccount e0 = this.account;
                // realmName uses TextUtils.equals, which treats two nulls as equal, matching the
                // explicit null handling for account.
                if ((e0 == null ? e == null : e0.equals(e)) && TextUtils.equals(this.realmName, other.realmName) && this.sessionId == other.sessionId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash seeded with 17, with booleans counted as 1 or 0. With
        // showConnectingPopup false the first term is 17*31 = 527. Each later field is added after
        // multiplying the running value by 31.
        int i = ((((((this.showConnectingPopup ? 1 : 0) + 527) * 31 + (this.isSignInRequired ? 1 : 0)) * 31 + this.popupGravity) * 31 + (this.forceResolve ? 1 : 0)) * 31 + this.popupViewFlags) * 31;
        String a = this.accountName;
        // A null accountName, account or realmName each contributes 0.
        int i1 = (i + (a == null ? 0 : a.hashCode())) * 31;
        int i2 = (((this.scopes.hashCode() + i1) * 31 + (this.requestIdToken ? 1 : 0)) * 31 + (this.requestAuthCode ? 1 : 0)) * 31;
        GoogleSignInAccount account = this.account;
        int i3 = (i2 + (account == null ? 0 : account.hashCode())) * 31;
        String realmName = this.realmName;
        return (i3 + (realmName != null ? realmName.hashCode() : 0)) * 31 + this.sessionId;
    }
}
