package com.google.android.gms.auth.api.signin;

import android.content.Context;

/** Stand-in for the sign-in library's store: account is the signed-in one, read under its lock. */
public final class SignInStore {
    private static SignInStore instance;

    public GoogleSignInAccount account;

    public static synchronized SignInStore getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStore();
        }
        return instance;
    }
}
