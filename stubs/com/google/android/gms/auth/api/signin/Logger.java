package com.google.android.gms.auth.api.signin;

import android.util.Log;

/** Stand-in for the sign-in library's logger. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void log(String message) {
        Log.d(tag, message);
    }
}
