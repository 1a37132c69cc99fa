package com.google.android.gms.auth.api.signin;

/** Stand-in for the sign-in library's signed-in account. */
public final class GoogleSignInAccount {
    public final String id;

    public GoogleSignInAccount(String id) {
        this.id = id;
    }
}
