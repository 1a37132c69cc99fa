package com.google.android.gms.common.api;

/** Stand-in for the Play services API scope: an OAuth scope URI. */
public final class Scope {
    public final String uri;
    public final int version;

    public Scope(String uri, int version) {
        this.uri = uri;
        this.version = version;
    }
}
