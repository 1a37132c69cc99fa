package v4;

import tasks.ResultSink;

/** Stand-in for the Play services task: b queues listeners, i() hands them the result. */
public final class o_2 implements ResultSink {
    public final ListenerQueue b = new ListenerQueue();
    public Object a;
    public boolean complete;

    @Override
    public final synchronized void setResult(Object result) {
        a = result;
        complete = true;
    }

    public final synchronized void i() {
        if (complete) {
            b.a(a);
        }
    }
}
