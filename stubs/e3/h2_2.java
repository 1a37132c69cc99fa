package e3;

/** Stand-in for the Mobile Ads SDK's initialisation callback handed to the settings manager. */
public final class h2_2 {
    public final i2_2 a;

    public h2_2(i2_2 settings) {
        a = settings;
    }
}
