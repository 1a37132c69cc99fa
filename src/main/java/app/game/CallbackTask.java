/*
 * Runs one follow-up step when its task completes, chosen by index: 0 finishes the game screen, 1
 * loads a new ad for the ActionRunnable's activity, and any other value finishes the grid size
 * menu. param must have the type that its index casts it to.
 */
package app.game;

import com.zennovik.powersupply.GameScreenActivity;
import com.zennovik.powersupply.GridSizeMenuActivity;

import callback.TaskCallback;

public final class CallbackTask extends TaskCallback {
    public final Runnable param;
    public final int index;
    public CallbackTask(int index,Runnable param){
        super(11);
        this.index=index;
        this.param=param;
    }

    @Override
    public final void onComplete() {
        switch (index) {
            case 0:
                GameScreenActivity.finishScreen((GameScreenActivity) param);
                break;
            case 1:
                ((ActionRunnable) param).activity.adManager.loadAd();
                break;
            default:
                GridSizeMenuActivity.finishActivity((GridSizeMenuActivity)param);

        }

    }
}
