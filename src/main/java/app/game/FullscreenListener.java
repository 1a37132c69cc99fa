/*
 * Reapplies the immersive fullscreen flags to its activity's window whenever the system reports
 * the fullscreen flag cleared.
 */
package app.game;

import android.view.View;

public final class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {
  public final FullscreenActivity activity;

  public FullscreenListener(FullscreenActivity fsa) {
    activity = fsa;
  }

  @Override
  public final void onSystemUiVisibilityChange(final int visibility) {
    // True when SYSTEM_UI_FLAG_FULLSCREEN is absent from visibility, such as after the bars are
    // revealed; other changes are ignored.
    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
      activity.getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
              View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
  }
}
