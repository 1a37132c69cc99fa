package v4;

import java.util.ArrayList;

/** Stand-in for the Play services task's listener queue. */
public final class ListenerQueue {
    public final ArrayList<k_2> listeners = new ArrayList<>();

    public final synchronized void c(k_2 listener) {
        listeners.add(listener);
    }

    /** Hands result to each queued listener once. */
    public final synchronized void a(Object result) {
        for (k_2 listener : listeners) {
            listener.a(result);
        }
        listeners.clear();
    }
}
