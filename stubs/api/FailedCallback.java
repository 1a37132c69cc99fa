package api;

/** Stand-in for the Play services client API type FailedCallback; no member of it is called. */
public interface FailedCallback {
}
