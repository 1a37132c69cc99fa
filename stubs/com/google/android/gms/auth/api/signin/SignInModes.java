package com.google.android.gms.auth.api.signin;

/** Stand-in for the sign-in library's mode table: 1 fallback, 2 plain, 3 no implementation. */
public final class SignInModes {
    public static final int[] values = {1, 2, 3};
}
