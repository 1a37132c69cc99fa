package app.game;

import com.zennovik.powersupply.GameScreenActivity;

import ads.AdManager;

import dialogs.AddEnergyDialog;
import dialogs.WinDialog;

/**
 * Runs one of several game screen actions, chosen by an action number.
 *
 */
public final class ActionRunnable implements Runnable {
	public final GameScreenActivity activity;
	public final int action;

	/**
	 * @param activity the game screen the action works on
	 * @param action which action {@link #run()} performs
	 */
	public ActionRunnable(GameScreenActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 0 shows the energy dialog, 1 the win dialog and 2 an ad. 3 and every other value grant
		// rewardPoints. Those two need energyDialog, which only action 0 creates.
		switch (action) {
			case 0:
				showEventDialog();
				break;
			case 1:
				SoundManager.instance.playSound(4);
				WinDialog winDialog = activity.winDialog;
				// Not cancelable, so the player can only leave through the dialog's own buttons.
				winDialog.dialog.setCanceledOnTouchOutside(false);
				winDialog.dialog.setCancelable(false);
				activity.winDialog.dialog.show();
				break;
			case 2:
				AdManager ads = activity.adManager;
	            // An ad is shown only when one is loaded. CallbackTask index 1 loads the next ad
	            // once this one completes.
	            if (ads.currentAd != null) {
	                ads.showAd(new CallbackTask(1,this));
	            }
				break;
			case 3:
				activity.gameState.addEnergy(activity.energyDialog.rewardPoints);
				activity.energyText.setText(""+activity.gameState.getEnergy());
				activity.boardModel.enableUnlockedTiles();
				SoundManager.instance.playSound(2);
				activity.showNotification(200, "You have get "+
						activity.energyDialog.rewardPoints+" Energy !",true);
				break;


			default:
				activity.gameState.addEnergy(activity.energyDialog.rewardPoints);
				activity.energyText.setText(""+activity.gameState.getEnergy());
				activity.showNotification(100, "You have get 25 energy",true);
		}
	}

	/**
	 * Shows the energy dialog, creating it on first use.
	 */
	private void showEventDialog() {
		// Created once and reused. Rewards are refreshed for the current level on every show.
		if (activity.energyDialog == null) {
			activity.energyDialog = new AddEnergyDialog(activity, activity.gameState.getLevel());

			activity.energyDialog.listener=activity;
		}

		activity.energyDialog.dialog.setCanceledOnTouchOutside(true);
		activity.energyDialog.dialog.setCancelable(true);
		activity.energyDialog.updateRewards(activity.gameState.getLevel());
		activity.energyDialog.dialog.show();

	}
}
