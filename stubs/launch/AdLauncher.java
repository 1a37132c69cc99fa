package launch;

/**
 * Stand-in for the ads and games libraries' launcher. The games API only uses an instance as
 * its client key.
 */
public final class AdLauncher {
}
