package e3;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's background initialisation task (kind 0 or 1). */
public final class g2_2 implements Runnable {
    public final i2_2 a;
    public final Context b;
    public final int c;

    public g2_2(i2_2 settings, Context context, int kind) {
        a = settings;
        b = context;
        c = kind;
    }

    @Override
    public final void run() {
        a.e(b);
    }
}
