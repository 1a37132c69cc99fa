package tasks;

import java.util.ArrayList;

/** Stand-in for the Play services task's listener queue. */
public final class ListenerQueue {
    public final ArrayList<ExecutorSuccessListener> listeners = new ArrayList<>();

    public final synchronized void add(ExecutorSuccessListener listener) {
        listeners.add(listener);
    }

    /** Hands result to each queued listener once. */
    public final synchronized void deliver(Object result) {
        for (ExecutorSuccessListener listener : listeners) {
            listener.deliver(result);
        }
        listeners.clear();
    }
}
