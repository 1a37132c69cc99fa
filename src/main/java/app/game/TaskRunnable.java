/*
 * The type of target depends on task: a PowerTile for 26 and a SplashScreenActivity for 27, each
 * cast inside its own case. Any other number does nothing.
 */
package app.game;

import android.content.Intent;

import com.zennovik.powersupply.MainMenuActivity;
import com.zennovik.powersupply.SplashScreenActivity;

/**
 * Runs one of several small tasks, chosen by number: 26 redraws a tile at its current angle,
 * 27 leaves the splash screen for the main menu.
 */
public final class TaskRunnable implements Runnable {
    public final int task;
    public final Object target;

    public TaskRunnable(int task, Object target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (task) {
            case 26:
                PowerTile tile = (PowerTile) target;
                // Both rebuild the background with the tile's angle.
                if (tile.powered) {
                    tile.powerOn();
                } else {
                    tile.powerOff();
                }
                break;
            case 27:
                SplashScreenActivity splash = (SplashScreenActivity) target;
                splash.startActivity(new Intent(splash, MainMenuActivity.class));
                // Finishing the splash screen removes it from the back stack, so pressing Back in
                // the main menu does not return to it.
                splash.finish();
                break;
            default:
                break;
        }
    }
}
