/*
 * Runs on the game screen's handler to change notificationText. Showing sets the text and makes it
 * visible. With autoHide it also posts a second runnable, with action 3 and no autoHide, that sets
 * the notice to GONE after HIDE_DELAY.
 */
package app.game;

import android.view.View;

import com.zennovik.powersupply.GameScreenActivity;

/**
 * Shows (action 2) or hides (any other action) the game screen's notice. A notice shown with
 * autoHide hides again after HIDE_DELAY milliseconds.
 */
public final class NotificationRunnable implements Runnable {
    public static final int HIDE_DELAY = 2000;

    public final GameScreenActivity activity;
    public final String message;
    public final boolean autoHide;
    public final int action;

    public NotificationRunnable(GameScreenActivity activity, String message, boolean autoHide, int action) {
        this.activity = activity;
        this.message = message;
        this.autoHide = autoHide;
        this.action = action;
    }

    @Override
    public final void run() {
        // Any action other than 2 only hides the notice, and message is then ignored.
        if (action != 2) {
            activity.notificationText.setVisibility(View.GONE);
            return;
        }
        activity.notificationText.setText(message);
        activity.notificationText.setVisibility(View.VISIBLE);
        if (autoHide) {
            // The follow-up has autoHide false, so the hiding run posts nothing further.
            activity.uiHandler.postDelayed(new NotificationRunnable(activity, message, false, 3), HIDE_DELAY);
        }
    }
}
