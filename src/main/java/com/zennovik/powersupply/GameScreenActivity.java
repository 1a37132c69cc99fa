/*
 * Sets up and runs one puzzle level screen. It reads the mode, level and grid size from the
 * launching Intent, starts sound and ads, and fills gameState's level table for the grid size. It
 * then lays the chosen level out as a TableLayout of PowerTile views. buildBoard turns each
 * comma-separated row of the level's TokenList into tile types and values, and wires the tiles to
 * CellClickListener. It then gives the grid to boardModel and taps the powered source tile. The
 * energy button, back button and activity results go through a Handler, the AdManager and the
 * controller's callback table. buildBoard depends on levelCache, gameBoard, cellParams and
 * headerTitle, so onCreate must run first.
 */
package com.zennovik.powersupply;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import app.game.ActionRunnable;
import app.game.Board;
import app.game.BoardListener;
import app.game.CallbackTask;
import app.game.GameState;
import app.game.NotificationRunnable;
import app.game.PowerTile;
import app.game.SoundManager;
import app.game.TokenList;

import ads.AdManager;
import ads.BoardUpdateListener;

import dialogs.AddEnergyDialog;
import dialogs.BoardEventListener;
import dialogs.TileEventListener;
import dialogs.WinDialog;

import control.BoardActionListener;
import control.ControllerHub;

import base.BaseGameActivity;

import util.AssetImageLoader;

import core.AppInitializer;

import java.util.HashMap;
import java.util.StringTokenizer;

import click.CellClickListener;

import callbacks.ActivityResultCallback;
import callbacks.ActivityResultStore;

/**
 * One instance serves as the click listener, the board update and action listener, the board
 * listener and the board and tile event listener; onCreate also registers it as the controller's
 * listener.
 */
public class GameScreenActivity extends BaseGameActivity
        implements View.OnClickListener,
        BoardUpdateListener,
        BoardActionListener,
        BoardListener,
        BoardEventListener,
        TileEventListener {

    /**
     * Created in onCreate with this activity; its callbackManager.callbacks table is the first
     * place onActivityResult looks for a result handler.
     */
    public ControllerHub controller;
    /**
     * Read from the "game_mode" extra, default 1, and passed to GameState.
     */
    public int gameMode;
    /**
     * Read from the "grid_size" extra, default 5; the level table is chosen from
     * gameState.gridSize, where 5 and 7 get their own tables and any other value gets the 9x9
     * table.
     */
    public int gridSize;
    /**
     * Indexed [row][col], rebuilt on each buildBoard call; boardModel.tiles is set to this same
     * array, not a copy.
     */
    public PowerTile[][] cells;

    /**
     * Built once in onCreate from the screen width and reused for every row and every cell of each
     * build, so all cells stay the same square size.
     */
    public TableRow.LayoutParams rowParams;
    public TableRow.LayoutParams cellParams;
    public TableLayout gameBoard;
    public TextView notificationText;
    /**
     * Created before anything posts to it; it delays the energy dialog runnable and notification
     * runnables.
     */
    public Handler uiHandler;

    public GameState gameState;
    /**
     * Key into levelCache, read from "game_level" with default 1; each grid table holds keys 1 to
     * 40 only, so the level must lie in that range for levelData to be found.
     */
    public int levelNumber;
    public TextView energyText;
    public TextView pointText;
    public TextView headerTitle;

    public Board boardModel;
    public AdManager adManager;
    /**
     * Holds the same map object as gameState.levels, keyed by Integer level number with TokenList
     * values.
     */
    public HashMap levelCache;
    /**
     * The current level's TokenList: tokens holds the row strings, initialCount is used as the row
     * count, totalCount as the column count, and index counts cells that are not "0".
     */
    public TokenList levelData;

    public WinDialog winDialog;
    public AddEnergyDialog energyDialog;
    public static final int NONE = 0;

    /**
     * Set during buildBoard to the last tile, in row-major order, that its constructor left
     * flagged as animating; if no tile is flagged it keeps its previous value.
     */
    public PowerTile powerSource;

    /**
     * Lets code that holds an instance end the screen through the private superFinish, which calls
     * the finish inherited from BaseGameActivity.
     */
    public static void finishScreen(GameScreenActivity activity) {
        activity.superFinish();
    }

    /**
     * Reacts only to addPowerBtn. Sound 1 plays at once. An ActionRunnable with code 0 is posted
     * after 200 ms when energy is below 10; otherwise a notice is posted after 200 ms. Example:
     * energy 9 posts the runnable, while energy 10 shows the message.
     */
    @Override
    public void onClick(View v){
        if(v.getId() == R.id.addPowerBtn){
            SoundManager.instance.playSound(1);
            if(gameState.getEnergy() < 10){
                // Posting through uiHandler with a delay lets the click sound start before the
                // runnable's action runs.
                uiHandler.postDelayed(new ActionRunnable(this, 0), 200);
            } else {
                showNotification(200, "Add later when your energy less than 10!", true);
            }
        }
    }

    /**
     * Steps run in a fixed order: the Handler and Intent extras, the layout, the controller,
     * sound, ads, the game state and level table, the header and counters, the cell sizes, and
     * finally the board itself.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class's onCreate must run before setContentView and findViewById are used.
        super.onCreate(savedInstanceState);
        uiHandler = new Handler();
        // Intent extras fall back to mode 1, level 1 and a 5x5 grid when absent.
        gameMode = getIntent().getIntExtra("game_mode", 1);
        levelNumber = getIntent().getIntExtra("game_level", 1);
        gridSize = getIntent().getIntExtra("grid_size", 5);

        // The layout must be inflated before any findViewById call below, since those lookups
        // return views from it.
        setContentView(R.layout.activity_game_screen);
        RelativeLayout rootView = findViewById(R.id.rootView);
        controller = new ControllerHub(this);
        // The controller reports back to this activity through this listener field.
        controller.listener = this;

        // Replaces the static shared SoundManager each time the screen is created; onClick plays
        // through this static instance.
        SoundManager.instance = new SoundManager(this);

        // initialize runs before loadInterstitial; onBackPressed later checks
        // adManager.interstitial to decide whether to show the ad.
        adManager = new AdManager(this);
        adManager.initialize();
        adManager.loadInterstitial();

        // The banner view is created in code and added to the bottomAd container before loadBanner
        // is asked to fill it.
        AdView bannerAd = new AdView(this);
        LinearLayout bottomAd = findViewById(R.id.bottomAd);
        bottomAd.addView(bannerAd);
        adManager.loadBanner(bannerAd);

        AppInitializer.init(this);

        boardModel = new Board();
        // GameState receives gridSize, and the branch below reads gameState.gridSize rather than
        // the local field.
        gameState = new GameState(this, gameMode, gridSize);

        // Level layouts for the 9x9, 7x7 and 5x5 grids
        int mode = gameState.gridSize;
        // Every branch points m at gameState.levels and clears it first, so no entries from an
        // earlier grid size remain.
        HashMap m;
        // A gridSize of 5 takes the outer else branch, 7 takes the inner else branch, and any
        // other value falls through to the 9x9 table.
        if(mode != 5){
            if(mode != 7) {
                m = gameState.levels;
                m.clear();
                // Each string begins with a bar, followed by 9 rows of 9 comma-separated cell
                // letters, with the rows separated by bars.
                m.put(1, new TokenList((Context) gameState.context, "|0,0,0,0,0,0,0,0,h|0,0,0,c,c,g,c,c,c|0,0,g,c,c,c,c,b,g|0,c,c,c,c,h,a,b,b|l,f,h,c,c,c,c,b,h|0,c,c,0,0,g,c,c,c|0,0,g,c,c,c,0,0,h|0,0,0,c,c,g,c,c,c|0,0,0,0,0,0,c,c,h"));
                m.put(2, new TokenList((Context) gameState.context, "|0,0,0,0,l,0,0,0,0|0,0,0,c,f,c,0,0,0|0,0,g,c,h,c,g,0,0|0,c,c,0,c,c,c,c,0|0,c,c,0,c,c,c,c,0|0,g,c,g,c,h,c,g,0|c,c,0,c,c,a,c,c,0|c,c,0,c,b,b,b,c,0|h,c,h,c,h,b,g,c,h"));
                m.put(3, new TokenList((Context) gameState.context, "|h,c,c,0,0,0,0,0,0|c,c,c,g,c,c,0,0,0|h,0,0,c,c,c,g,0,0|c,c,c,g,0,0,c,c,0|h,b,c,c,c,c,h,f,l|b,b,a,h,c,c,c,c,0|g,b,c,c,c,c,g,0,0|c,c,c,g,c,c,0,0,0|h,0,0,0,0,0,0,0,0"));
                m.put(4, new TokenList((Context) gameState.context, "|h,c,g,b,h,c,h,c,h|0,c,b,b,b,c,0,c,c|0,c,c,a,c,c,0,c,c|0,g,c,h,c,g,c,g,0|0,c,c,c,c,0,c,c,0|0,c,c,c,c,0,c,c,0|0,0,g,c,h,c,g,0,0|0,0,0,c,f,c,0,0,0|0,0,0,0,l,0,0,0,0"));
                m.put(5, new TokenList((Context) gameState.context, "|0,0,c,c,c,c,0,0,0|0,h,a,c,g,c,b,h,0|0,c,c,c,h,c,c,0,0|0,0,0,a,c,c,0,0,0|0,0,h,b,j,0,h,c,0|c,c,b,c,c,c,0,c,c|a,c,c,0,h,b,c,c,c|c,h,0,0,0,0,c,g,0|0,0,0,0,0,0,0,0,0"));
                m.put(6, new TokenList((Context) gameState.context, "|0,c,a,c,0,0,0,0,0|0,h,c,c,0,0,c,h,0|0,0,c,b,h,0,c,a,c|0,0,0,c,b,a,c,c,c|0,0,h,c,j,c,h,g,c|0,0,b,c,0,c,c,c,c|0,c,c,0,h,0,c,b,0|0,g,c,c,c,0,0,h,0|0,0,c,c,0,0,0,0,0"));
                m.put(7, new TokenList((Context) gameState.context, "|0,0,0,0,0,0,0,0,0|0,g,c,0,0,0,0,h,c|c,c,c,b,h,0,c,c,a|c,c,0,c,c,c,b,c,c|0,c,h,0,j,b,h,0,0|0,0,0,c,c,a,0,0,0|0,0,c,c,h,c,c,c,0|0,h,b,c,g,c,a,h,0|0,0,0,c,c,c,c,0,0"));
                m.put(8, new TokenList((Context) gameState.context, "|0,0,0,0,0,c,c,0,0|0,h,0,0,c,c,c,g,0|0,b,c,0,h,0,c,c,0|c,c,c,c,0,c,b,0,0|c,g,h,c,j,c,h,0,0|c,c,c,a,b,c,0,0,0|c,a,c,0,h,b,c,0,0|0,h,c,0,0,c,c,h,0|0,0,0,0,0,c,a,c,0"));
                m.put(9, new TokenList((Context) gameState.context, "|0,h,c,g,c,g,0,0,0|g,b,a,a,a,c,f,c,0|a,c,g,f,g,c,c,g,c|c,c,c,f,c,c,c,c,c|g,c,c,h,l,c,g,c,g|c,e,c,h,c,g,c,c,c|c,g,c,g,b,b,c,e,0|c,g,h,c,a,g,a,c,0|h,c,0,0,h,0,0,0,0"));
                m.put(10, new TokenList((Context) gameState.context, "|h,c,c,c,g,c,a,c,0|c,g,g,e,c,c,c,b,h|0,h,c,c,c,c,g,a,c|0,c,g,h,h,f,f,a,g|h,a,b,c,l,c,g,a,c|0,g,b,g,c,c,c,c,g|0,a,c,c,g,c,c,f,0|0,c,e,c,c,c,g,c,0|0,0,0,c,g,c,c,0,0"));
                m.put(11, new TokenList((Context) gameState.context, "|0,0,0,0,h,0,0,c,h|0,c,a,g,a,c,h,g,c|e,0,c,b,b,g,c,g,c|c,c,c,g,c,h,c,e,c|g,c,g,c,l,h,c,c,g|c,c,c,c,c,f,c,c,c|c,g,c,c,g,f,g,c,a|0,c,f,c,a,a,a,b,c|0,0,0,g,c,g,c,h,0"));
                m.put(12, new TokenList((Context) gameState.context, "|0,0,c,c,g,c,e,0,0|0,c,g,c,c,c,0,c,0|0,f,c,c,g,c,c,a,0|g,c,c,c,c,g,b,g,0|c,a,g,c,l,c,b,a,h|g,a,f,f,h,h,g,c,0|c,a,g,c,c,c,c,h,0|a,b,c,c,c,e,g,g,c|0,c,a,c,g,c,c,c,h"));
                m.put(13, new TokenList((Context) gameState.context, "|c,h,c,c,h,0,c,g,0|c,b,g,h,e,h,h,c,c|0,g,c,c,f,c,b,f,c|g,c,g,g,e,h,g,c,g|a,g,a,a,j,b,a,e,c|g,c,h,f,g,h,h,a,g|c,g,c,c,c,c,c,g,a|c,c,e,g,h,f,f,c,c|0,g,c,c,e,c,c,h,0"));
                m.put(14, new TokenList((Context) gameState.context, "|0,c,c,g,a,g,0,c,c|g,c,g,c,g,c,g,b,h|c,e,c,h,a,g,c,g,c|c,g,c,f,a,g,c,h,c|e,h,c,g,j,e,f,e,h|c,f,c,h,b,h,c,h,0|c,f,c,h,a,g,b,h,c|h,c,g,a,e,c,f,c,g|0,c,a,g,c,g,c,c,0"));
                m.put(15, new TokenList((Context) gameState.context, "|0,h,c,c,e,c,c,g,0|c,c,f,f,h,g,e,c,c|a,g,c,c,c,c,c,g,c|g,a,h,h,g,f,h,c,g|c,e,a,b,j,a,a,g,a|g,c,g,h,e,g,g,c,g|c,f,b,c,f,c,c,g,0|c,c,h,h,e,h,g,b,c|0,g,c,0,h,c,c,h,c"));
                m.put(16, new TokenList((Context) gameState.context, "|0,c,c,g,c,g,a,c,0|g,c,f,c,e,a,g,c,h|c,h,b,g,a,h,c,f,c|0,h,c,h,b,h,c,f,c|h,e,f,e,j,g,c,h,e|c,h,c,g,a,f,c,g,c|c,g,c,g,a,h,c,e,c|h,b,g,c,g,c,g,c,g|c,c,0,g,a,g,c,c,0"));
                m.put(17, new TokenList((Context) gameState.context, "|0,0,0,0,0,0,0,0,0|0,h,c,h,c,h,c,h,c|0,c,g,c,g,c,f,a,c|0,g,c,b,c,f,c,g,c|0,0,j,b,g,c,g,b,h|0,g,c,a,c,c,0,h,0|0,c,g,c,g,c,e,c,0|0,h,c,h,c,g,c,g,0|0,0,0,c,c,c,c,0,0"));
                m.put(18, new TokenList((Context) gameState.context, "|0,0,0,0,0,0,0,0,0|0,h,c,g,0,g,c,h,0|0,c,g,c,j,c,g,c,0|c,h,c,a,b,b,c,h,0|c,c,g,c,g,c,g,c,0|c,g,c,c,c,f,c,h,0|c,c,e,0,g,c,f,c,0|0,g,c,h,b,g,a,h,0|0,0,0,0,h,c,c,c,0"));
                m.put(19, new TokenList((Context) gameState.context, "|0,0,c,c,c,c,0,0,0|0,g,c,g,c,h,c,h,0|0,c,e,c,g,c,g,c,0|0,h,0,c,c,a,c,g,0|h,b,g,c,g,b,j,0,0|c,g,c,f,c,b,c,g,0|c,a,f,c,g,c,g,c,0|c,h,c,h,c,h,c,h,0|0,0,0,0,0,0,0,0,0"));
                m.put(20, new TokenList((Context) gameState.context, "|0,c,c,c,h,0,0,0,0|0,h,a,g,b,h,c,g,0|0,c,f,c,g,0,e,c,c|0,h,c,f,c,c,c,g,c|0,c,g,c,g,c,g,c,c|0,h,c,b,b,a,c,h,c|0,c,g,c,j,c,g,c,0|0,h,c,g,0,g,c,h,0|0,0,0,0,0,0,0,0,0"));
                m.put(21, new TokenList((Context) gameState.context, "|0,c,c,c,h,0,0,0,0|0,h,a,g,b,h,c,g,0|0,c,f,c,g,0,e,c,c|0,h,c,f,c,c,c,g,c|0,c,g,c,g,c,g,c,c|0,h,c,b,b,a,c,h,c|0,c,g,c,j,c,g,c,0|0,h,c,g,0,g,c,h,0|0,0,0,0,0,0,0,0,0"));
                m.put(22, new TokenList((Context) gameState.context, "|0,0,0,0,0,0,0,0,0|0,h,c,h,c,h,c,h,c|0,c,g,c,g,c,f,a,c|0,g,c,b,c,f,c,g,c|0,0,j,b,g,c,g,b,h|0,g,c,a,c,c,0,h,0|0,c,g,c,g,c,e,c,0|0,h,c,h,c,g,c,g,0|0,0,0,c,c,c,c,0,0"));
                m.put(23, new TokenList((Context) gameState.context, "|0,0,0,0,0,0,0,0,0|0,h,c,g,0,g,c,h,0|0,c,g,c,j,c,g,c,0|c,h,c,a,b,b,c,h,0|c,c,g,c,g,c,g,c,0|c,g,c,c,c,f,c,h,0|c,c,e,0,g,c,f,c,0|0,g,c,h,b,g,a,h,0|0,0,0,0,h,c,c,c,0"));
                m.put(24, new TokenList((Context) gameState.context, "|0,0,c,c,c,c,0,0,0|0,g,c,g,c,h,c,h,0|0,c,e,c,g,c,g,c,0|0,h,0,c,c,a,c,g,0|h,b,g,c,g,b,j,0,0|c,g,c,f,c,b,c,g,0|c,a,f,c,g,c,g,c,0|c,h,c,h,c,h,c,h,0|0,0,0,0,0,0,0,0,0"));
                m.put(25, new TokenList((Context) gameState.context, "|0,c,g,0,g,c,g,c,0|c,g,c,g,a,g,c,g,c|g,c,h,c,g,c,h,c,g|c,g,c,c,0,c,c,g,c|g,a,g,c,f,a,e,c,e|0,g,c,c,c,c,c,g,c|g,c,h,c,i,c,g,a,g|a,g,c,g,c,g,c,g,c|c,c,g,c,g,c,g,c,0"));
                m.put(26, new TokenList((Context) gameState.context, "|c,a,g,0,g,c,g,c,0|c,g,c,g,a,g,c,g,c|g,c,h,c,g,c,h,c,g|c,g,c,c,c,c,c,g,0|g,c,i,c,f,0,g,a,g|c,g,c,c,a,c,c,g,c|g,c,g,c,e,c,h,c,g|c,g,a,g,c,g,c,g,c|0,c,g,c,e,c,g,c,0"));
                m.put(27, new TokenList((Context) gameState.context, "|0,c,g,c,g,c,g,c,c|c,g,c,g,c,g,c,g,a|g,a,g,c,i,c,h,c,g|c,g,c,c,c,c,c,g,0|e,c,e,a,f,c,g,a,g|c,g,c,c,0,c,c,g,c|g,c,h,c,g,c,h,c,g|c,g,c,g,a,g,c,g,c|0,c,g,c,g,0,g,c,0"));
                m.put(28, new TokenList((Context) gameState.context, "|0,c,g,c,e,c,g,c,0|c,g,c,g,c,g,a,g,c|g,c,h,c,e,c,g,c,g|c,g,c,c,a,c,c,g,c|g,a,g,0,f,c,i,c,g|0,g,c,c,c,c,c,g,c|g,c,h,c,g,c,h,c,g|c,g,c,g,a,g,c,g,c|0,c,g,c,g,0,g,a,c"));
                m.put(29, new TokenList((Context) gameState.context, "|h,c,h,c,h,c,e,a,h|f,g,a,g,b,g,c,f,h|c,b,g,c,g,0,e,c,c|g,g,c,b,c,c,c,g,g|c,b,g,c,g,c,g,c,c|g,g,c,b,j,a,c,h,g|c,b,g,0,c,c,g,c,0|g,g,b,e,c,g,c,h,h|c,a,g,0,g,a,e,a,c"));
                m.put(30, new TokenList((Context) gameState.context, "|c,g,c,g,c,g,c,f,h|a,g,b,g,b,g,b,g,c|g,b,g,c,g,c,f,a,g|0,e,0,b,c,b,c,g,c|g,c,c,j,g,c,g,b,h|a,g,c,a,c,c,0,g,c|e,c,g,c,g,c,e,c,e|a,h,c,h,c,g,c,f,a|c,h,0,g,c,g,c,h,h"));
                m.put(31, new TokenList((Context) gameState.context, "|c,a,e,a,g,0,g,a,c|h,h,c,g,c,e,b,h,g|0,c,g,c,c,0,g,a,c|g,h,c,a,j,b,c,g,g|c,c,g,c,h,c,g,b,c|g,g,c,c,0,c,c,g,g|c,c,e,0,g,c,g,b,c|h,f,c,g,b,g,0,g,f|h,a,e,c,h,c,h,c,h"));
                m.put(32, new TokenList((Context) gameState.context, "|h,h,c,g,c,g,0,h,c|a,f,c,g,c,h,c,h,a|e,c,e,c,g,c,g,c,e|c,g,0,c,c,a,c,g,a|h,b,g,c,g,j,c,c,g|c,g,c,b,c,b,0,e,0|g,a,f,c,g,c,h,b,g|c,h,b,g,b,g,c,g,a|h,e,c,g,c,g,c,g,c"));
                m.put(33, new TokenList((Context) gameState.context, "|h,0,h,c,h,c,g,a,g|c,g,c,g,c,f,c,g,c|g,c,c,c,c,c,0,c,g|c,e,c,f,a,g,0,h,c|l,c,b,b,c,a,a,a,h|0,f,c,f,b,g,0,h,c|g,c,c,c,c,c,0,c,g|c,g,c,g,c,f,c,g,c|h,c,h,c,h,c,g,a,g"));
                m.put(34, new TokenList((Context) gameState.context, "|h,c,g,0,l,c,g,c,h|c,g,c,f,c,e,c,g,0|h,c,c,c,b,c,c,c,h|c,g,c,f,b,f,c,g,c|h,c,c,b,c,a,c,c,h|c,f,c,g,a,g,c,f,c|g,c,0,0,a,0,0,c,g,|a,g,c,h,a,h,c,g,a|g,c,g,c,h,c,g,c,g"));
                m.put(35, new TokenList((Context) gameState.context, "|g,a,g,c,h,c,h,c,h|c,g,c,f,c,g,c,g,c|g,c,0,c,c,c,c,c,g|c,h,0,g,b,f,c,f,0|h,a,a,a,c,b,b,c,l|c,h,0,g,a,f,c,e,c|g,c,0,c,c,c,c,c,g|c,g,c,f,c,g,c,g,c|g,a,g,c,h,c,h,0,h"));
                m.put(36, new TokenList((Context) gameState.context, "|g,c,g,c,h,c,g,c,g|a,g,c,h,a,h,c,g,a|g,c,0,0,a,0,0,c,g|c,f,c,g,a,g,c,f,c|h,c,c,a,c,b,c,c,h|c,g,c,f,b,f,c,g,c|h,c,c,c,b,c,c,c,h|0,g,c,e,c,f,c,g,c|h,c,g,c,l,0,g,c,h"));
                m.put(37, new TokenList((Context) gameState.context, "|h,0,h,c,h,c,g,a,g|c,g,c,g,c,f,c,g,c|g,c,c,c,c,c,0,c,g|c,e,c,g,a,g,0,g,c|0,0,b,c,0,0,k,b,h|0,g,c,f,a,g,c,e,c|g,c,c,c,c,c,0,c,g|c,g,c,g,c,f,c,g,c|h,c,h,c,h,c,g,a,g"));
                m.put(38, new TokenList((Context) gameState.context, "|h,c,g,0,0,c,g,c,h|c,g,c,g,0,e,c,g,0|h,c,c,c,b,c,c,c,h|c,g,c,f,c,g,c,g,c|h,c,c,a,0,a,c,c,h|c,f,c,g,0,g,c,f,c|g,c,0,c,k,0,0,c,g|a,g,c,e,b,g,c,g,a|g,c,g,c,h,c,g,c,g"));
                m.put(39, new TokenList((Context) gameState.context, "|g,a,g,c,h,c,h,c,h|c,g,c,f,c,g,c,g,c|g,c,0,c,c,c,c,c,g|c,e,c,g,a,f,c,g,0|h,b,k,0,0,c,b,0,0|c,g,0,g,a,g,c,e,c|g,c,0,c,c,c,c,c,g|c,g,c,f,c,g,c,g,c|g,a,g,c,h,c,h,0,h"));
                m.put(40, new TokenList((Context) gameState.context, "|g,c,g,c,h,c,g,c,g|a,g,c,g,b,e,c,g,a|g,c,0,0,k,c,0,c,g|c,f,c,g,0,g,c,f,c|h,c,c,a,0,a,c,c,h|c,g,c,g,c,f,c,g,c|h,c,c,c,b,c,c,c,h|0,g,c,e,0,g,c,g,c|h,c,g,c,0,0,g,c,h"));
            } else {
                m = gameState.levels;
                m.clear();
                // Same layout format as the 9x9 table, but with 7 rows of 7 cells per level.
                m.put(1, new TokenList((Context) gameState.context, "|0,0,g,a,g,0,0|0,g,c,g,f,a,g|c,g,0,c,a,h,e|c,a,a,k,0,h,b|g,a,a,g,g,g,a|c,a,c,c,c,c,c|0,0,h,c,h,0,0"));
                m.put(2, new TokenList((Context) gameState.context, "|0,c,g,c,c,0,0|0,a,a,a,g,g,0|h,c,a,a,0,c,g|c,c,g,k,c,g,a|h,c,g,0,a,f,g|0,c,g,h,h,a,0|0,c,a,b,e,g,0"));
                m.put(3, new TokenList((Context) gameState.context, "|0,0,h,c,h,0,0|c,c,c,c,c,a,c|a,g,g,g,a,a,g|b,h,0,k,a,a,c|e,h,a,c,0,g,c|g,a,f,g,c,g,0|0,0,g,a,g,0,0"));
                m.put(4, new TokenList((Context) gameState.context, "|0,g,e,b,a,c,0|0,a,h,h,g,c,0|g,f,a,0,g,c,h|a,g,c,k,g,c,c|g,c,0,a,a,c,h|0,g,g,a,a,a,0|0,0,c,c,g,c,0"));
                m.put(5, new TokenList((Context) gameState.context, "|0,0,g,a,g,0,0|0,g,c,h,c,a,g|c,g,h,b,e,c,e|c,a,f,k,c,g,a|h,c,0,h,g,g,c|0,g,b,b,a,c,0|0,0,h,c,h,0,0"));
                m.put(6, new TokenList((Context) gameState.context, "|0,0,g,a,g,0,0|0,g,c,g,b,a,g|c,g,h,c,e,c,a|c,j,b,c,0,h,a|h,a,0,h,0,g,c|c,f,c,c,a,c,0|0,0,h,c,h,0,0"));
                m.put(7, new TokenList((Context) gameState.context, "|0,c,h,c,c,0,0|0,f,a,j,g,g,0|h,c,0,b,h,c,g|c,c,h,c,c,g,a|h,a,0,0,e,b,g|0,c,g,h,c,a,0|0,0,c,a,a,g,0"));
                m.put(8, new TokenList((Context) gameState.context, "|0,0,h,c,h,0,0|0,c,a,c,c,f,c|c,g,0,h,0,a,h|a,h,0,c,b,j,c|a,c,e,c,h,g,c|g,a,b,g,c,g,0|0,0,g,a,g,0,0"));
                m.put(9, new TokenList((Context) gameState.context, "|0,g,a,a,c,0,0|0,a,c,h,g,c,0|g,b,e,0,0,a,h|a,g,c,c,h,c,c|g,c,h,b,0,c,h|0,g,g,j,a,f,0|0,0,c,c,h,c,0"));
                m.put(10, new TokenList((Context) gameState.context, "|0,0,g,a,g,0,0|0,g,c,g,b,a,g|c,g,h,c,e,c,h|c,j,b,c,0,h,a|h,a,0,h,0,g,c|c,f,c,c,a,c,0|0,0,h,c,h,0,0"));
                m.put(11, new TokenList((Context) gameState.context, "|0,c,h,c,c,0,0|0,f,a,j,g,g,0|h,c,0,b,h,c,g|c,c,h,c,c,g,a|h,a,0,0,e,b,g|0,c,g,h,c,a,0|0,0,c,a,h,g,0"));
                m.put(12, new TokenList((Context) gameState.context, "|0,0,0,0,h,0,0|h,h,a,e,b,c,0|c,f,a,g,c,g,h|h,j,0,b,g,h,b|c,c,g,c,0,c,c|c,h,b,g,c,g,0|h,a,c,c,b,h,0"));
                m.put(13, new TokenList((Context) gameState.context, "|h,c,c,h,c,h,0|a,h,c,j,f,h,0|c,b,g,0,a,a,0|c,g,c,b,g,e,0|b,c,0,g,c,b,h|h,g,c,h,g,c,0|0,0,c,b,h,0,0"));
                m.put(14, new TokenList((Context) gameState.context, "|0,h,b,c,c,a,h|0,g,c,g,b,h,c|c,c,0,c,g,c,c|b,h,g,b,0,j,h|h,g,c,g,a,f,c|0,c,b,e,a,h,h|0,0,h,0,0,0,0"));
                m.put(15, new TokenList((Context) gameState.context, "|0,0,h,b,c,0,0|0,c,g,h,c,g,h|h,b,c,g,0,c,b|0,e,g,b,c,g,c|0,a,a,0,g,b,c|0,h,f,j,c,h,a|0,h,c,h,c,c,h"));
                m.put(16, new TokenList((Context) gameState.context, "|0,0,0,0,h,0,0|h,h,a,e,b,c,0|c,f,a,g,c,g,h|h,j,0,b,g,h,b|c,c,g,c,0,c,c|c,h,b,g,c,g,0|h,a,c,c,b,h,0"));
                m.put(17, new TokenList((Context) gameState.context, "|0,h,b,c,c,a,h|0,g,c,g,b,h,c|c,c,0,c,g,c,c|b,h,g,b,0,k,h|h,g,c,g,a,e,c|0,c,b,e,a,h,h|0,0,h,0,0,0,0"));
                m.put(18, new TokenList((Context) gameState.context, "|0,0,h,b,c,0,0|0,c,g,h,c,g,h|h,b,c,g,0,c,b|0,e,g,b,c,g,c|0,a,a,0,g,b,c|0,h,e,k,c,h,a|0,h,c,h,c,c,h"));
                m.put(19, new TokenList((Context) gameState.context, "|0,0,0,0,h,0,0|h,h,a,e,b,c,0|c,e,a,g,c,g,h|h,k,0,b,g,h,b|c,c,g,c,0,c,c|c,h,b,g,c,g,0|h,a,c,c,b,h,0"));
                m.put(20, new TokenList((Context) gameState.context, "|h,c,c,h,c,h,0|a,h,c,k,e,h,0|c,b,g,0,a,a,0|c,g,c,b,g,e,0|b,c,0,g,c,b,h|h,g,c,h,g,c,0|0,0,c,b,h,0,0"));
                m.put(21, new TokenList((Context) gameState.context, "|0,0,h,b,c,0,0|0,c,g,h,c,g,h|h,b,c,g,0,c,b|0,e,g,b,c,g,c|0,a,a,0,g,b,c|0,h,e,k,c,h,a|0,h,c,h,c,c,h"));
                m.put(22, new TokenList((Context) gameState.context, "|0,c,g,c,c,0,0|0,a,a,a,g,g,0|h,c,a,a,0,c,g|c,c,g,k,c,g,a|h,c,g,0,a,f,g|0,c,g,h,h,a,0|0,c,a,b,e,g,0"));
                m.put(23, new TokenList((Context) gameState.context, "|0,0,h,c,h,0,0|c,c,c,c,c,a,c|a,g,g,g,a,a,g|b,h,0,k,a,a,c|e,h,a,c,0,g,c|g,a,f,g,c,g,0|0,0,g,a,g,0,0"));
                m.put(24, new TokenList((Context) gameState.context, "|0,0,h,c,h,0,0|c,c,c,c,c,a,c|a,g,g,g,a,a,g|b,h,0,k,a,a,c|e,h,a,c,0,g,c|g,a,f,g,c,g,0|0,0,g,a,g,0,0"));
                m.put(25, new TokenList((Context) gameState.context, "|c,c,c,h,c,c,0|h,g,b,j,g,a,h|0,c,e,b,g,f,c|0,g,c,g,c,c,c|g,a,g,c,e,c,h|c,g,c,h,0,g,c|0,c,c,h,a,a,c"));
                m.put(26, new TokenList((Context) gameState.context, "|0,c,g,0,0,h,c|c,g,a,g,c,g,c|c,c,g,c,e,b,c|h,h,c,g,b,j,h|a,0,e,c,g,g,c|a,g,c,c,f,a,c|c,c,h,c,c,h,0"));
                m.put(27, new TokenList((Context) gameState.context, "|c,a,a,h,c,c,0|c,g,0,h,c,g,c|h,c,e,c,g,a,g|c,c,c,g,c,g,0|c,f,g,b,e,c,0|h,a,g,j,b,g,h|0,c,c,h,c,c,c"));
                m.put(28, new TokenList((Context) gameState.context, "|0,h,c,c,h,c,c|c,a,f,c,c,g,a|c,g,g,c,e,0,a|h,j,b,g,c,h,h|c,b,e,c,g,c,c|c,g,c,g,a,g,c|c,h,0,0,g,c,0"));
                m.put(29, new TokenList((Context) gameState.context, "|0,c,g,0,0,h,c|c,g,a,g,c,g,c|c,c,g,c,e,b,c|h,h,c,g,b,j,h|a,0,e,c,g,g,c|a,g,c,c,f,a,c|c,c,h,c,c,h,0"));
                m.put(30, new TokenList((Context) gameState.context, "|c,a,a,h,c,c,0|c,g,0,h,c,g,c|h,c,e,c,g,a,g|c,c,c,g,c,g,0|c,f,g,b,e,c,0|h,a,g,j,b,g,h|0,c,c,h,c,c,c"));
                m.put(31, new TokenList((Context) gameState.context, "|0,h,c,c,h,c,c|c,a,f,c,c,g,a|c,g,g,c,e,0,a|h,j,b,g,c,h,h|c,b,e,c,g,c,c|c,g,c,g,a,g,c|c,h,0,0,g,c,0"));
                m.put(32, new TokenList((Context) gameState.context, "|0,h,c,h,c,0,0|h,g,b,k,f,c,h|c,c,g,c,h,f,c|c,e,a,e,b,c,0|g,c,g,c,h,c,h|0,g,c,g,c,f,c|0,0,0,h,b,c,0"));
                m.put(33, new TokenList((Context) gameState.context, "|0,0,g,c,c,h,0|0,g,c,e,c,g,h|0,c,g,a,g,b,c|h,g,c,e,c,k,h|b,c,h,b,h,f,c|c,f,c,c,f,c,0|0,c,h,0,c,h,0"));
                m.put(34, new TokenList((Context) gameState.context, "|0,0,g,c,c,h,0|0,g,g,e,c,g,h|0,c,g,a,g,b,c|h,g,c,e,c,k,h|b,c,h,b,h,f,c|c,f,c,c,f,c,0|0,c,h,0,c,h,0"));
                m.put(35, new TokenList((Context) gameState.context, "|0,c,b,h,0,0,0|c,f,c,g,c,g,0|h,c,h,c,g,g,g|0,c,b,e,a,e,c|c,f,h,c,g,c,c|h,c,f,k,b,g,h|0,0,c,h,c,h,0"));
                m.put(36, new TokenList((Context) gameState.context, "|0,h,c,0,h,c,0|0,c,f,c,c,f,c|c,f,h,b,h,c,b|h,k,c,e,c,g,h|c,b,g,a,g,c,0|h,g,c,e,g,g,0|0,h,c,c,g,0,0"));
                m.put(37, new TokenList((Context) gameState.context, "|0,h,c,g,c,g,0|g,b,a,i,a,c,g|a,c,g,b,g,c,c|c,c,c,f,c,c,c|g,c,h,0,h,c,g|c,e,c,h,c,g,c|0,0,c,h,c,a,c"));
                m.put(38, new TokenList((Context) gameState.context, "|0,c,g,c,a,g,0|0,e,c,c,c,b,h|c,c,h,c,g,a,c|h,h,0,f,b,i,g|c,c,h,c,g,a,c|a,g,c,c,c,c,g|c,c,g,c,c,g,0"));
                m.put(39, new TokenList((Context) gameState.context, "|c,a,c,h,c,0,0|c,g,c,h,c,e,c|g,c,h,0,h,c,g|c,c,c,f,c,c,c|c,c,g,b,g,c,a|g,c,a,i,a,b,g|0,g,c,g,c,h,0"));
                m.put(40, new TokenList((Context) gameState.context, "|0,g,c,c,g,c,c|g,c,c,c,c,g,a|c,a,g,c,h,c,c|g,i,b,f,0,h,h|c,a,g,c,h,c,c|h,b,c,c,c,e,0|0,g,a,c,g,c,0"));
            }
        } else {
            m = gameState.levels;
            m.clear();
            // Same layout format as the other tables, but with 5 rows of 5 cells per level.
            m.put(1, new TokenList((Context) gameState.context, "|0,0,0,0,0|c,h,0,0,0|c,i,a,g,0|0,0,0,h,0|0,0,0,0,0"));
            m.put(2, new TokenList((Context) gameState.context, "|0,0,0,0,0|0,0,h,0,0|h,c,c,k,0|0,g,a,g,0|0,0,0,0,0"));
            m.put(3, new TokenList((Context) gameState.context, "|0,0,0,0,0|0,0,h,0,0|c,i,b,h,0|h,0,0,0,0|0,0,0,0,0"));
            m.put(4, new TokenList((Context) gameState.context, "|0,0,0,0,0|0,0,h,0,0|c,i,b,g,0|h,0,0,h,0|0,0,0,0,0"));
            m.put(5, new TokenList((Context) gameState.context, "|0,h,0,c,h|c,b,i,b,0|h,0,c,c,0|0,0,a,0,0|0,0,h,0,0"));
            m.put(6, new TokenList((Context) gameState.context, "|h,c,i,a,g|a,h,0,g,c|c,a,b,c,0|0,0,h,0,0|0,0,0,0,0"));
            m.put(7, new TokenList((Context) gameState.context, "|0,c,b,a,h|0,a,h,0,0|c,j,a,g,0|h,0,0,h,0|0,0,0,0,0"));
            m.put(8, new TokenList((Context) gameState.context, "|0,h,c,h,0|c,c,c,b,h|j,a,b,c,0|c,c,c,c,0|0,h,0,c,h"));
            m.put(9, new TokenList((Context) gameState.context, "|0,c,j,c,0|h,c,a,c,h|0,c,b,c,c|c,c,c,b,h|h,0,0,h,0"));
            m.put(10, new TokenList((Context) gameState.context, "|h,c,0,h,0|0,c,c,c,c|0,c,b,a,j|h,b,c,c,c|0,h,c,h,0"));
            m.put(11, new TokenList((Context) gameState.context, "|0,h,0,0,h|h,b,c,c,c|c,c,b,c,0|h,c,a,c,h|0,c,j,c,0"));
            m.put(12, new TokenList((Context) gameState.context, "|c,h,h,h,c|a,c,c,0,a|g,b,c,f,c|0,b,b,c,g|h,c,l,h,c"));
            m.put(13, new TokenList((Context) gameState.context, "|0,0,h,0,0|c,g,b,a,h|i,c,g,0,0|c,b,a,g,0|0,h,0,c,h"));
            m.put(14, new TokenList((Context) gameState.context, "|c,a,h,c,c|g,c,c,c,h|0,c,j,c,0|h,c,c,c,g|c,c,g,a,c"));
            m.put(15, new TokenList((Context) gameState.context, "|h,c,i,a,g|a,h,0,g,c|c,b,b,c,0|h,g,c,b,h|0,h,a,c,0"));
            m.put(16, new TokenList((Context) gameState.context, "|h,c,e,a,c|c,g,c,c,a|h,h,h,j,b|a,g,a,c,a|c,a,e,a,c"));
            m.put(17, new TokenList((Context) gameState.context, "|h,c,h,h,c|c,f,c,c,a|h,e,h,f,j|a,g,a,c,a|c,a,e,a,c"));
            m.put(18, new TokenList((Context) gameState.context, "|0,h,h,h,c|c,c,a,c,c|g,c,a,c,g|c,c,b,c,a|k,a,g,c,c"));
            m.put(19, new TokenList((Context) gameState.context, "|c,c,c,c,0|a,h,h,g,c|c,c,k,a,c|h,b,f,c,h|c,c,0,c,c"));
            m.put(20, new TokenList((Context) gameState.context, "|c,h,c,a,c|c,e,g,g,c|c,e,c,k,c|a,h,e,h,b|c,c,c,a,c"));
            m.put(21, new TokenList((Context) gameState.context, "|c,h,c,a,c|a,h,g,g,c|c,e,c,i,0|h,c,f,g,c|c,c,c,a,c"));
            m.put(22, new TokenList((Context) gameState.context, "|c,a,h,h,c|g,c,0,c,c|0,j,e,c,h|g,c,c,a,b|c,a,g,h,c"));
            m.put(23, new TokenList((Context) gameState.context, "|h,0,g,c,0|c,b,j,c,h|h,b,a,c,h|h,b,g,c,0|0,c,a,h,0"));
            m.put(24, new TokenList((Context) gameState.context, "|c,h,h,c,c|c,k,b,f,h|h,f,h,b,h|0,c,b,f,0|0,h,c,c,h"));
            m.put(25, new TokenList((Context) gameState.context, "|0,h,c,a,c|h,b,b,g,h|0,g,h,b,h|l,b,b,b,c|0,0,h,h,c"));
            m.put(26, new TokenList((Context) gameState.context, "|c,c,h,0,h|h,g,b,h,a|c,h,f,b,c|c,b,b,b,c|0,h,0,h,l"));
            m.put(27, new TokenList((Context) gameState.context, "|c,h,h,c,c|c,g,b,g,h|c,b,b,a,h|a,h,b,g,h|k,a,c,c,c"));
            m.put(28, new TokenList((Context) gameState.context, "|h,c,h,0,l|0,b,b,b,b|h,b,h,h,h|0,b,c,g,c|h,b,a,c,h"));
            m.put(29, new TokenList((Context) gameState.context, "|c,k,0,h,c|h,f,c,g,c|h,b,h,b,h|c,b,h,f,c|g,a,a,c,h"));
            m.put(30, new TokenList((Context) gameState.context, "|c,c,c,h,0|h,f,b,c,h|g,c,b,c,0|c,c,k,f,c|0,h,h,c,h"));
            m.put(31, new TokenList((Context) gameState.context, "|c,a,h,h,0|c,e,c,a,h|h,c,j,b,c|c,f,b,f,c|c,h,h,c,h"));
            m.put(32, new TokenList((Context) gameState.context, "|0,c,h,c,h|c,g,c,b,h|a,k,c,g,c|c,b,g,c,h|0,c,c,c,c"));
            m.put(33, new TokenList((Context) gameState.context, "|c,g,c,a,c|h,c,b,k,h|h,c,c,b,g|c,f,b,h,c|c,h,c,a,h"));
            m.put(34, new TokenList((Context) gameState.context, "|c,c,h,h,c|h,f,c,c,g|c,b,c,b,c|a,h,b,k,a|h,c,g,h,c"));
            m.put(35, new TokenList((Context) gameState.context, "|c,g,c,a,c|e,c,b,h,h|c,c,c,a,g|c,j,b,h,c|c,h,c,a,h"));
            m.put(36, new TokenList((Context) gameState.context, "|c,c,c,e,c|h,j,c,c,g|c,b,c,b,c|a,h,a,h,a|h,c,g,h,c"));
            m.put(37, new TokenList((Context) gameState.context, "|g,a,h,h,0|c,e,c,a,h|h,c,f,b,c|c,f,b,f,c|c,h,h,c,l"));
            m.put(38, new TokenList((Context) gameState.context, "|c,c,h,c,g|h,f,c,e,a|h,b,f,c,h|c,f,b,a,h|l,c,c,h,0"));
            m.put(39, new TokenList((Context) gameState.context, "|l,c,h,h,c|c,f,b,f,c|c,b,f,c,h|h,a,c,e,c|0,h,h,a,g"));
            m.put(40, new TokenList((Context) gameState.context, "|0,h,c,c,l|h,a,b,f,c|h,c,f,b,h|a,e,c,f,h|g,c,h,c,c"));
        }

        // levelCache keeps a reference to gameState's map, so later changes to gameState.levels
        // are seen here too.
        this.levelCache = m;
        // Looks up the TokenList for the requested level; buildBoard repeats this lookup so that a
        // changed levelNumber takes effect on rebuild.
        this.levelData = (TokenList)m.get(this.levelNumber);

        this.headerTitle = findViewById(R.id.headerTitle);
        // buildBoard sets this text again, so the header stays correct after a later rebuild.
        this.headerTitle.setText("Level " + this.levelNumber);

        ((ImageView)findViewById(R.id.coinIcon)).setImageDrawable(AssetImageLoader.loadDrawable(this, "coin.png"));

        ((ImageView)findViewById(R.id.energyIcon)).setImageDrawable(AssetImageLoader.loadDrawable(this, "power.png"));
        // Energy and points are shown as plain integers, built by string concatenation from
        // gameState's current values.
        this.energyText = findViewById(R.id.energyText);
        this.energyText.setText(gameState.getEnergy() + "");
        this.pointText = findViewById(R.id.pointText);
        this.pointText.setText(gameState.getPoints() + "");

        // The button routes to this activity's onClick, which checks the view id before acting.
        findViewById(R.id.addPowerBtn).setOnClickListener(this);

        // Notification runnables posted by showNotification are given this activity and can reach
        // this TextView through it.
        notificationText = findViewById(R.id.notification);

        // Square cells sized to fill the screen width
        int cellWidth =  Resources.getSystem().getDisplayMetrics().widthPixels / levelData.totalCount;
        gameBoard = findViewById(R.id.puzzleBoard);
        // Rows span the parent's width and are one cell tall; cells are square at cellWidth by
        // cellWidth.
        rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, cellWidth);
        cellParams = new TableRow.LayoutParams(cellWidth, cellWidth);

        // Runs last because it needs levelCache, gameBoard, rowParams, cellParams and headerTitle,
        // all set above.
        buildBoard();
    }

    /**
     * Rebuilds the whole board from levelCache for the current levelNumber. Earlier views are
     * dropped, and each cell gets a type and value from its letter. Clickable tiles are wired to
     * CellClickListener, and the finished grid goes to boardModel.
     */
    public final void buildBoard() {
        // Codes run in row-major order from 1; on a 5x5 board, the cell at row 1, column 2 gets
        // 1*5+2+1 = 8.
        int code = 1;
        this.levelData = (TokenList)this.levelCache.get(this.levelNumber);
        // The array is sized initialCount rows by totalCount columns, so every row string is
        // expected to supply at least totalCount cells.
        this.cells = new PowerTile[this.levelData.initialCount][this.levelData.totalCount];
        // Clears the previous build's rows so a rebuild does not stack a second board under the
        // first.
        this.gameBoard.removeAllViews();

        for (int i = 0; i < levelData.initialCount; i++) {
            TableRow tableRow = new TableRow(this);
            tableRow.setLayoutParams(this.rowParams);
            // Each row string is tokenized afresh for every column and scanned up to position j;
            // if a row has fewer tokens than j+1, shape ends up as its last token.
            for (int j = 0; j < this.levelData.totalCount; j++) {
                StringTokenizer stRow = new StringTokenizer((String)this.levelData.tokens.get(i), ",");
                int count = 0;
                String shape = "";
                while (stRow.hasMoreElements()) {
                    shape = (String)stRow.nextElement();
                    if (count == j) {
                        break;
                    }
                    count++;
                }
                // Any shape other than "0", including an empty string, raises the level's index
                // count.
                if (!shape.equalsIgnoreCase("0")) {
                    this.levelData.index++;
                }
                int value;
                int type;
                // Tile type from the shape letter, 5 for an empty cell
                if (!shape.equalsIgnoreCase("a") && !shape.equalsIgnoreCase("e") && !shape.equalsIgnoreCase("i")) {
                    // The checks group letters by their position: a, e and i give type 1, b, f and
                    // j give 2, and c, g and k give 3.
                    if (!shape.equalsIgnoreCase("b") && !shape.equalsIgnoreCase("f") && !shape.equalsIgnoreCase("j")) {
                        if (!shape.equalsIgnoreCase("c") && !shape.equalsIgnoreCase("g") && !shape.equalsIgnoreCase("k")) {
                            // Reached for shapes outside those groups: "0" gives type 5, and any
                            // other shape, such as h or l, gives type 4.
                            type = !shape.equalsIgnoreCase("0") ? 4 : 5;
                        } else {
                            type = 3;
                        }
                    } else {
                        type = 2;
                    }
                } else {
                    type = 1;
                }

                // The value depends on the letter's block of four: e to h give 1, i to l give 3,
                // "0" gives 4, and a to c or any other shape give 2. Example: "g" yields type 3
                // with value 1, and "i" yields type 1 with value 3.
                if (!shape.equalsIgnoreCase("e") && !shape.equalsIgnoreCase("f") && !shape.equalsIgnoreCase("g") && !shape.equalsIgnoreCase("h")) {
                    if (!shape.equalsIgnoreCase("i") && !shape.equalsIgnoreCase("j") && !shape.equalsIgnoreCase("k") && !shape.equalsIgnoreCase("l")) {
                        value = !shape.equalsIgnoreCase("0") ? 2 : 4;
                    } else {
                        value = 3;
                    }
                } else {
                    value = 1;
                }

                // The constructor takes the value before the type; swapping the two arguments
                // would silently change every tile.
                PowerTile cell = new PowerTile(this.levelData.context, value, type);
                cell.setLayoutParams(this.cellParams);
                // Only a tile that comes out of its constructor already flagged animating is
                // powered on and kept. When several are flagged, the last one in row-major order
                // ends up as powerSource and is the one handed to boardModel below.
                if (cell.animating) {
                    cell.animating = true;
                    cell.powerOn();
                    this.powerSource = cell;
                }

                // setCode gets the next counter value, and the counter is then advanced for the
                // following cell.
                cell.setCode(code++);
                // Row and column are stored on the tile so the board model and click handler can
                // locate it in cells.
                cell.row = i;
                cell.col = j;
                this.cells[i][j] = cell;

                // Tiles whose shape field is 5 get no click listener and no grid reference, so
                // tapping them does nothing.
                boolean isHidden = (cell.shape == 5);
                if (!isHidden) {
                    cell.grid = this;
                    cell.setOnClickListener(new CellClickListener(this, cell));
                }

                // Each tile is wrapped in its own RelativeLayout with the same square params
                // before going into the row.
                RelativeLayout cellLayout = new RelativeLayout(this);
                cellLayout.setLayoutParams(this.cellParams);
                cellLayout.addView(cell);

                tableRow.addView(cellLayout);
            }
            // A row is attached to the TableLayout only after all its cells have been added.
            this.gameBoard.addView(tableRow);
        }

        // boardModel shares the cells array; its column count comes from cells[0], so the level
        // needs at least one row.
        this.boardModel.tiles = this.cells;
        this.boardModel.rows = this.cells.length;
        this.boardModel.columns = this.cells[0].length;
        // The wrong-move flag is cleared before the opening tap so the previous board's state does
        // not carry over.
        this.boardModel.wrongMove = false;
        // The board starts from an initial tap on powerSource, which is the tile powered on during
        // this build, or the earlier value if none was flagged.
        this.boardModel.onTileTapped(this.powerSource);
        // Sets the header again so it matches levelNumber when buildBoard is called on its own.
        this.headerTitle.setText("Level " + this.levelNumber);
    }

    /**
     * Posts a NotificationRunnable carrying the message, the auto-hide flag and the constant 2, to
     * run after delay milliseconds.
     */
    public final void showNotification(int delay, String message, boolean shouldAutoHide) {
        uiHandler.postDelayed(new NotificationRunnable(this, message, shouldAutoHide, 2), delay);
    }

    /**
     * The controller's callback table for requestCode is checked first; if found, that callback
     * handles the result and the early return keeps the global handler from also running.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultCallback callback = (ActivityResultCallback)controller.callbackManager.callbacks.get(requestCode);
        if (callback != null){
            callback.onResult(data, resultCode);
            return;
        }

        // Fall back to the globally registered callbacks
        ActivityResultCallback globalCallback;
        // The static ActivityResultStore map is read while holding the ActivityResultStore class
        // lock.
        synchronized (ActivityResultStore.class) {
            globalCallback = (ActivityResultCallback)ActivityResultStore.callbacks.get(requestCode);
        }

        // If neither table has a callback for requestCode, the result is ignored.
        if (globalCallback != null) {
            globalCallback.onResult(data, resultCode);
        }
    }

    /**
     * If an interstitial has loaded, it is shown with a CallbackTask of code 0 for this activity,
     * and the default back handling is skipped; otherwise the usual back behaviour runs.
     */
    @Override
    public final void onBackPressed() {
        if (adManager.interstitial != null) {
            adManager.showInterstitial(new CallbackTask(0, this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Private, so outside code reaches it only through the static finishScreen helper.
     */
    private void superFinish() {
        super.finish();
    }

}
