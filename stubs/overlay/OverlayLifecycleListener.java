package overlay;

/** Stand-in for the Mobile Ads SDK's listener on an ad overlay's life cycle. */
public interface OverlayLifecycleListener {
    void onOverlayOpened();

    void onPause();

    void onResume();

    void onUserLeaveHint();

    void onClosed(int reason);
}
