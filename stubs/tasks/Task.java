package tasks;

/** Stand-in for the Play services task: listeners queues them, deliverResult() hands them the result. */
public final class Task implements ResultSink {
    public final ListenerQueue listeners = new ListenerQueue();
    public Object result;
    public boolean complete;

    /**
     * A repeat result overwrites here; Play services throws.
     */
    @Override
    public final synchronized void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public final synchronized void deliverResult() {
        if (complete) {
            listeners.deliver(result);
        }
    }
}
