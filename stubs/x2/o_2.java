package x2;

/**
 * Stand-in for the Mobile Ads SDK's request configuration: -1 leaves a setting unspecified.
 */
public final class o_2 {
    public final int a;
    public final int b;

    public o_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
