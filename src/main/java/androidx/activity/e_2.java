package androidx.activity;

import android.content.Intent;

import com.zennovik.powersupply.MainMenuActivity;
import com.zennovik.powersupply.SplashScreenActivity;

import app.game.PowerTile;

/**
 * Runs one of several small tasks, chosen by number: 26 redraws a tile at its current angle,
 * 27 leaves the splash screen for the main menu.
 */
public final class e_2 implements Runnable {
    public final int a;
    public final Object b;

    public e_2(int task, Object target) {
        a = task;
        b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 26:
                PowerTile tile = (PowerTile) b;
                // Both rebuild the background with the tile's angle.
                if (tile.powered) {
                    tile.powerOn();
                } else {
                    tile.powerOff();
                }
                break;
            case 27:
                SplashScreenActivity splash = (SplashScreenActivity) b;
                splash.startActivity(new Intent(splash, MainMenuActivity.class));
                splash.finish();
                break;
            default:
                break;
        }
    }
}
