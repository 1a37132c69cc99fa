package overlay;

/**
 * Declares two callbacks, one taking a visibility flag and one an integer state.
 */
public interface OverlayStateListener {
    void onVisibilityChanged(boolean visible);

    void onStateChanged(int state);
}
