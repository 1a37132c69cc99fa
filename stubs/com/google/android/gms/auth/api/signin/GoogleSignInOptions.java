package com.google.android.gms.auth.api.signin;

/** Stand-in for the sign-in library's options; the stand-in sign-in needs none. */
public final class GoogleSignInOptions {
}
