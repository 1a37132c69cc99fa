/*
 * Handles a button of a confirmation dialog on the main menu; the action fixed at construction
 * decides the outcome, and the which argument is ignored.
 */
package app.game;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.zennovik.powersupply.MainMenuActivity;

// Dialog button listener: action 0 clears the saved progress, any other action only dismisses.

public final class ResetDialogListener implements DialogInterface.OnClickListener {
	public final int action;
	public final MainMenuActivity activity;

	public ResetDialogListener(MainMenuActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
			switch (action) {
			case 0:
				SoundManager.instance.playSound(1);
				// clear() removes every key in this preferences file, and commit() writes
				// synchronously, so the data is gone before the toast appears.
				final SharedPreferences prefs = activity.
						getSharedPreferences("#olahkata",Context.MODE_PRIVATE);
				prefs.edit().clear().commit();
				Toast.makeText(activity, "Reset succesfull !", Toast.LENGTH_LONG).show();
				dialog.dismiss();
				break;
			default:
				dialog.dismiss();
			}
	}
}
