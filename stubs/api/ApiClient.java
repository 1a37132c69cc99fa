package api;

/** Stand-in for the Play services client API type ApiClient; no member of it is called. */
public interface ApiClient {
}
