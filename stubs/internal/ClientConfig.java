package internal;

/** Stand-in for the Play services client settings; the games service stand-in reads none. */
public final class ClientConfig {
}
