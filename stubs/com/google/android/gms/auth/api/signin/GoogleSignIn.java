package com.google.android.gms.auth.api.signin;

import android.content.Context;

/** Stand-in for the sign-in library's account lookup. */
public final class GoogleSignIn {
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SignInStore store = SignInStore.getInstance(context);
        synchronized (store) {
            return store.account;
        }
    }
}
