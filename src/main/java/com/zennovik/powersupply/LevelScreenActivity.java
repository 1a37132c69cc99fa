/*
 * Level-select screen that reads game_mode (default 1) and grid_size (default 5) and builds a
 * GameState from them. It fills the grid view with a LevelAdapter sized by mode and grid, and this
 * activity receives the adapter's clicks as its LevelListener. The unlocked count comes from
 * GameState.getLevel() at creation and again on each resume. That way the adapter redraws with the
 * current value whenever the player comes back to this screen.
 */
package com.zennovik.powersupply;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import app.game.FullscreenActivity;
import app.game.GameState;
import app.game.LevelAdapter;
import app.game.LevelListener;

import ads.AdManager;

public class LevelScreenActivity extends FullscreenActivity implements LevelListener {
	
	public GridView gridView;
	
	public LevelAdapter adapter;
	
	public GameState levelConfig;
	
	public int gameMode;
	
	public int gridSize;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_screen);
		
		gameMode = getIntent().getIntExtra("game_mode", 1);
		gridSize = getIntent().getIntExtra("grid_size", 5);
		
		gridView = findViewById(R.id.gridView);
		
		levelConfig = new GameState(this, gameMode, gridSize);
		
		// Number of levels depends on the game mode and the grid size
		int levelCount = 0;
		
		// Level counts: 40 when levelConfig.mode is 1; otherwise by levelConfig.gridSize, 33 for 5, 12 for
		// 7, and 10 for any other size.
		if (levelConfig.mode == 1) {
			levelCount = 40;
		} else if (levelConfig.mode == 2) {
			
			switch (levelConfig.gridSize) {
			case 5:
				levelCount = 33;
				break;
			case 7:
				levelCount = 12;
				break;
			default:
				levelCount = 10;
				break;
			}
			
		} else {
			
			switch (levelConfig.gridSize) {
			case 5:
				levelCount = 33;
				break;
			case 7:
				levelCount = 12;
				break;
			default:
				levelCount = 10;
				break;
			}
			
		}
		
		int unlockedLevels = levelConfig.getLevel();
		adapter = new LevelAdapter(this, levelCount, unlockedLevels);
		adapter.listener = this;
		gridView.setAdapter(adapter);
		
		// The title re-reads grid_size with a default of 1 instead of using the field, so a
		// grid_size of 9 shows "9 x 9".
		int gridSize = getIntent().getIntExtra("grid_size", 1);
		
		TextView title = findViewById(R.id.title);
		title.setText(gridSize+" x "+gridSize);
		
		//Init Ads
		new AdManager(this);
		
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		
		// Relies on onCreate having set levelConfig and adapter, which holds because Android calls
		// onCreate before the first onResume. notifyDataSetChanged makes the grid rebind its cells
		// with the new unlocked count.
		int unlockedLevels = levelConfig.getLevel();
		adapter.unlockedLevels = unlockedLevels;
		adapter.notifyDataSetChanged();
	}

}
