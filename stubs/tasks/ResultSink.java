package tasks;

/** Stand-in for the Play services task result holder. */
public interface ResultSink {
    void setResult(Object result);
}
