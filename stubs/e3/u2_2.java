package e3;

import x2.o_2;

/** Stand-in for the Mobile Ads SDK's request configuration parcel. */
public final class u2_2 {
    public final o_2 a;

    public u2_2(o_2 configuration) {
        a = configuration;
    }
}
