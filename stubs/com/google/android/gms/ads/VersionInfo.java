package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's version number, printed as major.minor.micro. */
public final class VersionInfo {
    public final int major;
    public final int minor;
    public final int micro;

    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public final String toString() {
        return major + "." + minor + "." + micro;
    }
}
