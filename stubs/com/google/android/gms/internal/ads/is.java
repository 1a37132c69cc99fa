package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for the Mobile Ads SDK's executor: runs each task at once on the calling thread. */
public final class is implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
