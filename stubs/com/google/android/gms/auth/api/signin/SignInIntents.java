package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the sign-in library's Intents. The sign-in activity answers with the account id
 * in the extra EXTRA_ACCOUNT.
 */
public final class SignInIntents {
    public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "account";
    public static final Logger logger = new Logger("SignInIntents");

    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION);
    }

    /** The account a sign-in result carries, or null. */
    public static GoogleSignInAccount getAccount(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        return id == null ? null : new GoogleSignInAccount(id);
    }
}
