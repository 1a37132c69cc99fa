package api;

/** Stand-in for the Play services client API type ConnectedCallback; no member of it is called. */
public interface ConnectedCallback {
}
