/*
 * Reads levelNumber and points when it is constructed, so it must be built after completeLevel has
 * saved the win. Next Level increases levelNumber and rebuilds the board in the same activity.
 * Levels finishes the game screen and returns to the list.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zennovik.powersupply.GameScreenActivity;

/**
 * Shown when a level is solved: the next level of the set, when there is one, or back to the
 * level list.
 */
public final class WinDialog implements DialogInterface.OnClickListener {
    public final GameScreenActivity activity;
    public final AlertDialog dialog;

    public WinDialog(GameScreenActivity activity) {
        this.activity = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Level " + activity.levelNumber + " complete!")
                .setMessage("Points: " + activity.gameState.getPoints())
                .setNegativeButton("Levels", this);
        // For the last level, for example level 40 of the 5 x 5 set, levelCache has no key 41, so
        // the positive button is never added.
        if (activity.levelCache.containsKey(activity.levelNumber + 1)) {
            builder.setPositiveButton("Next Level", this);
        }
        dialog = builder.create();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.levelNumber++;
            activity.buildBoard();
        } else {
            activity.finish();
        }
    }
}
