/*
 * Reads and writes progress through SharedPreferences with a synchronous commit, so the next
 * getter reads a new value back at once. Energy and points use fixed keys shared by every
 * GameState; only levelKey depends on mode and grid size. Each update reads the current value and
 * writes the sum, and the getter defaults apply until something has been saved.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Saved progress for one game mode and grid size: energy and points are shared by all of them,
 * the unlocked level count is kept per mode and grid size. Everything lives in the preferences
 * file "#olahkata", which the reset dialog clears.
 */
public final class GameState {
    public static final int START_ENERGY = 50;
    public static final int WIN_POINTS = 10;

    public final Context context;
    public final int mode;
    public final int gridSize;
    /** Level number to level layout, filled by the game screen for this grid size. */
    public final HashMap levels = new HashMap();
    public final SharedPreferences prefs;
    /** The key of this mode and grid size's unlocked level count. */
    public final String levelKey;

    public GameState(Context context, int mode, int gridSize) {
        this.context = context;
        this.mode = mode;
        this.gridSize = gridSize;
        prefs = context.getSharedPreferences("#olahkata", Context.MODE_PRIVATE);
        // For mode 2 and grid size 5 the key is level_2_5, so each pair counts its own levels.
        levelKey = "level_" + mode + "_" + gridSize;
    }

    public int getEnergy() {
        return prefs.getInt("energy", START_ENERGY);
    }

    public void addEnergy(int amount) {
        // The amount may be negative: CellClickListener passes -1 for each turn.
        prefs.edit().putInt("energy", getEnergy() + amount).commit();
    }

    public int getPoints() {
        return prefs.getInt("points", 0);
    }

    /**
     * The number of unlocked levels for this mode and grid size; level 1 is always open.
     */
    public int getLevel() {
        return prefs.getInt(levelKey, 1);
    }

    /**
     * A solved level gives WIN_POINTS and unlocks the level after it.
     */
    public void completeLevel(int level) {
        // Math.max keeps progress from going back: completing level 3 stores 4, and replaying
        // level 1 afterwards keeps 4 rather than 2, while points still grow by WIN_POINTS each
        // time.
        prefs.edit().putInt("points", getPoints() + WIN_POINTS)
                .putInt(levelKey, Math.max(getLevel(), level + 1)).commit();
    }
}
