package x2;

/** Stand-in for the Mobile Ads SDK's version number, printed as major.minor.micro. */
public final class q_2 {
    public final int a;
    public final int b;
    public final int c;

    public q_2(int major, int minor, int micro) {
        a = major;
        b = minor;
        c = micro;
    }

    @Override
    public final String toString() {
        return a + "." + b + "." + c;
    }
}
