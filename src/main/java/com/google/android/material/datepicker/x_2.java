package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.zennovik.powersupply.GameScreenActivity;
import com.zennovik.powersupply.LevelScreenActivity;

import app.game.LevelAdapter;

/**
 * Click listener of one unlocked level item: opens the game screen on that level with the level
 * screen's mode and grid size.
 */
public final class x_2 implements View.OnClickListener {
    public final LevelAdapter a;
    public final int b;
    public final int c;

    public x_2(LevelAdapter adapter, int position, int kind) {
        a = adapter;
        b = position;
        c = kind;
    }

    @Override
    public final void onClick(View view) {
        LevelScreenActivity screen = (LevelScreenActivity) a.listener;
        Intent intent = new Intent(screen, GameScreenActivity.class);
        intent.putExtra("game_level", b + 1);
        intent.putExtra("game_mode", screen.gameMode);
        intent.putExtra("grid_size", screen.gridSize);
        screen.startActivity(intent);
    }
}
