/*
 * On success the task result is cast to an Intent and started on the stored activity, so the
 * result must be an Intent or the cast throws.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;

import tasks.OnSuccessListener;

/**
 * Success listener chosen by number (22: the leaderboard): starts the Intent it receives on its
 * activity.
 */
public final class StartIntentListener implements OnSuccessListener {
    public final int kind;
    public final Activity activity;

    public StartIntentListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.startActivity((Intent) result);
    }
}
