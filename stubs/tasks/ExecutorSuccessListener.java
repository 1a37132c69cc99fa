package tasks;

import java.util.concurrent.Executor;

/** Stand-in for the Play services task's success listener entry: run on its executor. */
public final class ExecutorSuccessListener {
    public final Executor executor;
    public final OnSuccessListener listener;

    public ExecutorSuccessListener(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void deliver(Object result) {
        executor.execute(() -> listener.onSuccess(result));
    }
}
