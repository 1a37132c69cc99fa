package futures;

import com.google.android.gms.internal.ads.i01;
import com.google.android.gms.internal.ads.kz0;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Stand-in for the Mobile Ads SDK's future helpers; Guava's Futures does the work. */
public final class FutureUtils {
    public static kz0 transformAsync(ListenableFuture<Object> input,
            AsyncFunction<Object, Object> function, Executor executor) {
        return new kz0(Futures.transformAsync(input, function, executor));
    }

    public static i01 withTimeout(kz0 future, long time, TimeUnit unit,
            ScheduledExecutorService timer) {
        return new i01(Futures.withTimeout(future, time, unit, timer));
    }
}
