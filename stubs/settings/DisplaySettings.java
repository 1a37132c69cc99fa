package settings;

/** Stand-in for the ads library's display settings that DisplayState reads. */
public final class DisplaySettings {
    public boolean fullScreen;
    public boolean secondaryMode;
    public boolean defaultMode;
    public int width;
    public int height;
}
