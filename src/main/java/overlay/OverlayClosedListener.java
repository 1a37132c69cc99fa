package overlay;

/**
 * Declares a single no-argument callback, onClosed.
 */
public interface OverlayClosedListener {
    void onClosed();
}
