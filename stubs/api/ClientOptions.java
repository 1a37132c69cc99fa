package api;

/** Stand-in for the Play services client API type ClientOptions; no member of it is called. */
public interface ClientOptions {
}
