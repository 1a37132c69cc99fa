/*
 * Reads mode and grid size from the adapter's listener, so that listener must be a
 * LevelScreenActivity. The 0-based list position becomes the 1-based game_level extra, for example
 * position 0 opens level 1. GameScreenActivity receives it together with game_mode and grid_size.
 */
package app.game;

import android.content.Intent;
import android.view.View;

import com.zennovik.powersupply.GameScreenActivity;
import com.zennovik.powersupply.LevelScreenActivity;

/**
 * Click listener of one unlocked level item: opens the game screen on that level with the level
 * screen's mode and grid size.
 */
public final class LevelClickListener implements View.OnClickListener {
    public final LevelAdapter adapter;
    public final int position;
    public final int kind;

    public LevelClickListener(LevelAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LevelScreenActivity screen = (LevelScreenActivity) adapter.listener;
        Intent intent = new Intent(screen, GameScreenActivity.class);
        intent.putExtra("game_level", position + 1);
        intent.putExtra("game_mode", screen.gameMode);
        intent.putExtra("grid_size", screen.gridSize);
        screen.startActivity(intent);
    }
}
