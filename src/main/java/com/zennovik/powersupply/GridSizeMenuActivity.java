/*
 * Grid-size menu for one game mode. The mode arrives as the game_mode extra (default 1) and is
 * kept in gameMode. Each of the three size buttons plays sound 1 and opens LevelScreenActivity
 * with grid_size 5, 7 or 9 plus that same mode. onCreate also replaces the shared
 * SoundManager.instance, loads an interstitial and adds a banner to the topAd layout. Back shows
 * the interstitial when one is held and leaves closing the screen to CallbackTask; otherwise it
 * falls back to the default back handling.
 */
package com.zennovik.powersupply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import app.game.CallbackTask;
import app.game.FullscreenActivity;
import app.game.SoundManager;

import ads.AdManager;

public class GridSizeMenuActivity extends FullscreenActivity implements View.OnClickListener {
	
	/**
	 * Kept so onBackPressed can check for, and show, the interstitial whose load starts in
	 * onCreate.
	 */
	public AdManager adHelper;
	
	public int gameMode;

	/**
	 * Lets CallbackTask close the screen once the interstitial shown on back has closed.
	 */
	public static void finishActivity(GridSizeMenuActivity activity) {
		activity.finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid_size_menu);
		
		// Read once here and reused by every click, so a tap on 7x7 under mode 3 sends grid_size 7
		// and game_mode 3.
		gameMode = getIntent().getIntExtra("game_mode", 1);
		
		SoundManager.instance = new SoundManager(this);
		
		//Init Ads
		adHelper = new AdManager(this);
		adHelper.loadInterstitial();
		AdView banner = new AdView(this);
		LinearLayout topAdLayout = findViewById(R.id.topAd);
		topAdLayout.addView(banner);
		adHelper.loadBanner(banner);
		
		View size5x5Btn = findViewById(R.id.size5x5Btn);
		size5x5Btn.setOnClickListener(this);
		
		View size7x7Btn = findViewById(R.id.size7x7Btn);
		size7x7Btn.setOnClickListener(this);
		
		View size9x9Btn = findViewById(R.id.size9x9Btn);
		size9x9Btn.setOnClickListener(this);
	}
	
	@Override
	public final void onBackPressed() {
		// The interstitial counts as ready only when adHelper.interstitial is non-null;
		// otherwise back behaves as usual.
		boolean isLoaded = adHelper.interstitial != null;
		if (isLoaded) {
			// Show the interstitial first and close the screen afterwards
			adHelper.showInterstitial(new CallbackTask(2, this));
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		
		// These are separate ifs rather than else-ifs; since view ids are distinct, one tap runs
		// at most one of them.
		if (viewId == R.id.size5x5Btn) {
			SoundManager.instance.playSound(1);
			
			Intent intent = new Intent(this, LevelScreenActivity.class);
			intent.putExtra("grid_size", 5);
			intent.putExtra("game_mode", gameMode);
			this.startActivity(intent);
		}
		
		if (viewId == R.id.size7x7Btn) {
			SoundManager.instance.playSound(1);
			
			Intent intent = new Intent(this, LevelScreenActivity.class);
			intent.putExtra("grid_size", 7);
			intent.putExtra("game_mode", gameMode);
			this.startActivity(intent);
		}
		
		if (viewId == R.id.size9x9Btn) {
			SoundManager.instance.playSound(1);
			
			Intent intent = new Intent(this, LevelScreenActivity.class);
			intent.putExtra("grid_size", 9);
			intent.putExtra("game_mode", gameMode);
			this.startActivity(intent);
		}
	}

}
