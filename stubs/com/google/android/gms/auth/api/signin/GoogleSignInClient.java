package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the sign-in library's client. signInMode() is a 1-based index into
 * SignInModes.values: 2 (the plain sign-in Intent) when an activity takes that Intent, else 3 (no
 * implementation).
 */
public final class GoogleSignInClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public final int signInMode() {
        return context.getPackageManager().resolveActivity(new Intent(SignInIntents.ACTION), 0) != null ? 2 : 3;
    }
}
