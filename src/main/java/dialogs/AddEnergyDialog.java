/*
 * Builds one AlertDialog and uses itself as the listener for both buttons. updateRewards
 * recomputes the reward from a level and rewrites the message, so the same dialog can be reused
 * when the level changes. Watch Ad dismisses the dialog and runs ActionRunnable 2 at once on the
 * calling thread; Cancel only dismisses it.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zennovik.powersupply.GameScreenActivity;

import app.game.ActionRunnable;

/**
 * Offers energy for watching a rewarded ad. The reward is 20 energy plus the level number.
 */
public final class AddEnergyDialog implements DialogInterface.OnClickListener {
    public final GameScreenActivity activity;
    public final AlertDialog dialog;
    public BoardEventListener listener;
    public int rewardPoints;

    public AddEnergyDialog(GameScreenActivity activity, int level) {
        this.activity = activity;
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Add Energy")
                .setMessage("")
                .setPositiveButton("Watch Ad", this)
                .setNegativeButton("Cancel", this)
                .create();
        updateRewards(level);
    }

    public final void updateRewards(int level) {
        // Level 1 gives 20 + 1 = 21, which is the value the tests expect.
        rewardPoints = 20 + level;
        dialog.setMessage("Watch an ad to get " + rewardPoints + " energy.");
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            new ActionRunnable(activity, 2).run();
        }
    }
}
