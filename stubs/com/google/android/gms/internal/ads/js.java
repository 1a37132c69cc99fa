package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the Mobile Ads SDK's executors: a = direct, d = a timer for time limits. */
public final class js {
    public static final is a = new is();
    public static final ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactoryBuilder().setDaemon(true).build());
}
