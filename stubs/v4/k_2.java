package v4;

import java.util.concurrent.Executor;

/** Stand-in for the Play services task's success listener entry: run on its executor. */
public final class k_2 {
    public final Executor a;
    public final OnSuccessListener b;

    public k_2(Executor executor, OnSuccessListener listener) {
        a = executor;
        b = listener;
    }

    public final void a(Object result) {
        a.execute(() -> b.onSuccess(result));
    }
}
