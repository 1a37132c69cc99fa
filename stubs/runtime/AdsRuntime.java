package runtime;

import android.os.Looper;

import java.time.Clock;

/** Stand-in for the Mobile Ads SDK's runtime singleton: its clock and looper. */
public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final Clock clock = Clock.systemUTC();
    public final Loopers looperProvider = new Loopers();

    /** Hands out the looper that ad service connections run on. */
    public static final class Loopers {
        public Looper c() {
            return Looper.getMainLooper();
        }
    }
}
