/*
 * Robolectric tests that drive GameScreenActivity through its intent extras and real clicks,
 * advancing the main looper by hand to run posted and delayed work. One helper sets the 5 x 5
 * level 1 board one turn short of solved. Others read texts, reach the SoundPool shadow and check
 * the power spread against an independent breadth-first search. The tests cover opening a level,
 * tapping, running out of energy, winning, the last level, the energy ad, notices, back-press
 * interstitials, sounds and activity-result routing.
 */
package com.zennovik.powersupply;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.game.GameState;

import app.game.PowerTile;
import app.game.RotatingLayerDrawable;
import app.game.SoundManager;

import callbacks.ActivityResultCallback;
import callbacks.ActivityResultStore;

import dialogs.WinDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** The game screen: its board and the player's moves on it. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /** Level 1 of the 5 x 5 set solved: row, column, angle. The source is (2,1). */
    static final int[][] SOLUTION = {{1, 0, 270}, {1, 1, 90}, {2, 0, 180}, {2, 1, 0}, {2, 2, 0}, {2, 3, 0}, {3, 3, 180}};

    static GameScreenActivity open(int level, int size) {
        // Mode 1 is always used, and setup drives the activity through create, start and resume
        // before it is returned.
        return Robolectric.buildActivity(GameScreenActivity.class, new Intent().putExtra("game_level", level)
                .putExtra("game_mode", 1).putExtra("grid_size", size)).setup().get();
    }

    /** Level 1 of 5 x 5, one turn from solved: (3,3) points left instead of up. */
    static GameScreenActivity oneTurnFromSolved() {
        GameScreenActivity game = open(1, 5);
        for (int[] s : SOLUTION) {
            PowerTile tile = game.cells[s[0]][s[1]];
            // Only the row-3 entry, the tile at (3,3), gets 90 instead of its solved 180; every
            // other tile gets its solved angle, so one tap on (3,3) solves the board.
            tile.angle = s[0] == 3 ? 90 : s[2];
            tile.updateSides(tile.angle);
        }
        // Power is spread once by hand because the angles were changed directly, not through
        // clicks.
        game.boardModel.onTileTapped(game.powerSource);
        return game;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ShadowSoundPool sounds() {
        return shadowOf(SoundManager.instance.soundPool);
    }

    static boolean joined(PowerTile a, PowerTile b) {
        if (a.row == b.row) {
            // Two neighbours join only when both open towards each other. In a row the left tile
            // must open right and the other left; in a column the upper tile must open bottom and
            // the lower one top.
            return a.col < b.col ? a.rightSide == 1 && b.leftSide == 1 : a.leftSide == 1 && b.rightSide == 1;
        }
        return a.row < b.row ? a.bottomSide == 1 && b.topSide == 1 : a.topSide == 1 && b.bottomSide == 1;
    }

    /** Exactly the tiles joined to the source through open sides are powered. */
    static void assertPowerSpread(GameScreenActivity game) {
        // A breadth-first search from the source over the four neighbours; lit.add returns false
        // for a tile already found, so each tile is queued only once.
        Set<PowerTile> lit = new HashSet<>();
        ArrayDeque<PowerTile> todo = new ArrayDeque<>();
        lit.add(game.powerSource);
        todo.add(game.powerSource);
        while (!todo.isEmpty()) {
            PowerTile t = todo.poll();
            for (int[] d : new int[][] {{0, 1}, {1, 0}, {0, -1}, {-1, 0}}) {
                int r = t.row + d[0];
                int c = t.col + d[1];
                // The column bound comes from row 0, which holds because every row of the grid has
                // the same length.
                if (r >= 0 && c >= 0 && r < game.cells.length && c < game.cells[0].length
                        && joined(t, game.cells[r][c]) && lit.add(game.cells[r][c])) {
                    todo.add(game.cells[r][c]);
                }
            }
        }
        for (PowerTile[] row : game.cells) {
            for (PowerTile tile : row) {
                // Both directions must hold: every reached tile is powered and every other tile is
                // not.
                assertEquals(lit.contains(tile), tile.powered);
            }
        }
    }

    @Test
    public void opensTheLevelAskedForWithItsBoardEnergyAndPoints() {
        GameScreenActivity game = open(4, 7);
        assertEquals("Level 4", text(game, R.id.headerTitle));
        TableLayout board = game.findViewById(R.id.puzzleBoard);
        // Level 4 of the 7 x 7 set must build seven table rows, the last of them with seven cells.
        assertEquals(7, board.getChildCount());
        assertEquals(7, ((TableRow) board.getChildAt(6)).getChildCount());
        assertEquals(GameState.START_ENERGY + "", text(game, R.id.energyText));
        assertEquals("0", text(game, R.id.pointText));
        assertEquals(3, game.powerSource.mode);
        assertTrue(game.powerSource.powered);
        assertPowerSpread(game);
    }

    @Test
    public void tapTurnsTileSpendsEnergyAndSpreadsPowerAgain() {
        GameScreenActivity game = oneTurnFromSolved();
        // (2,2) is solved at angle 0, and one tap to 90 stands the straight piece upright, closing
        // its left side. The tile (2,3) beyond it then loses power.
        PowerTile straight = game.cells[2][2];
        straight.performClick();
        assertEquals(90f, straight.angle, 0f);
        assertEquals(0, straight.leftSide);
        assertEquals(1, straight.topSide);
        assertEquals(GameState.START_ENERGY - 1 + "", text(game, R.id.energyText));
        assertFalse(game.cells[2][3].powered);
        assertPowerSpread(game);

        // Three more taps take the angle through 180 and 270 back to 0, restoring the path.
        for (int i = 0; i < 3; i++) {
            straight.performClick();
        }
        assertEquals(0f, straight.angle, 0f);
        assertTrue(game.cells[2][3].powered);
        assertPowerSpread(game);

        // Tapping the source turns it too, from its solved 0 to 90. The drawable's angle changes
        // only when the posted redraw runs, hence the looper is idled first.
        game.powerSource.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(90f, ((RotatingLayerDrawable) game.powerSource.getBackground()).angle, 0f);
        assertPowerSpread(game);

        PowerTile empty = game.cells[0][0];
        // Cell (0,0) is an empty shape-5 cell and gets no click listener.
        assertEquals(5, empty.shape);
        assertFalse(empty.hasOnClickListeners());
    }

    @Test
    public void withNoEnergyLeftTilesAreDisabledAndNoLongerTurn() {
        GameScreenActivity game = oneTurnFromSolved();
        // Adding 1 minus the current value sets energy to exactly 1; for example, from 50 it adds
        // -49.
        game.gameState.addEnergy(1 - game.gameState.getEnergy());
        PowerTile tile = game.cells[1][0];
        // (1,0) is not the unsolved tile, so this tap spends the last point without winning, and
        // the check after the turn disables every tile.
        tile.performClick();
        assertEquals(0, game.gameState.getEnergy());
        assertFalse(game.cells[3][3].isEnabled());
        // The notice is checked after 200 ms of looper time, the value passed to showNotification
        // for it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, game.notificationText.getVisibility());
        assertEquals("No energy left! Add energy to go on.", game.notificationText.getText().toString());

        // A disabled tile returns at the start of onClick, so its angle stays at 0 and no energy
        // is spent.
        tile.performClick();
        assertEquals(0f, tile.angle, 0f);
        assertEquals(0, game.gameState.getEnergy());
    }

    @Test
    public void solvingALevelScoresUnlocksTheNextAndOffersIt() {
        GameScreenActivity game = oneTurnFromSolved();
        // Sounds play only once the pool reports a load; reporting R.raw.click here lets the win
        // sound be recorded.
        sounds().notifyResourceLoaded(R.raw.click, true);
        // One tap turns (3,3) from 90 to its solved 180.
        game.cells[3][3].performClick();
        assertTrue(game.boardModel.solved);
        assertEquals(GameState.WIN_POINTS + "", text(game, R.id.pointText));
        // A fresh GameState for mode 1 and size 5 reads level 2 as unlocked, which shows the win
        // was committed.
        assertEquals(2, new GameState(game, 1, 5).getLevel());

        // WinDialog is shown by the runnable posted 300 ms after the winning tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        AlertDialog dialog = game.winDialog.dialog;
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(sounds().wasResourcePlayed(R.raw.congrat));

        // Next Level rebuilds the board in the same activity for level 2, whose source sits at
        // (2,3).
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, game.levelNumber);
        assertEquals("Level 2", text(game, R.id.headerTitle));
        assertEquals(2, game.powerSource.row);
        assertEquals(3, game.powerSource.col);
    }

    @Test
    public void lastLevelOffersNoNextAndLevelsClosesTheScreen() {
        GameScreenActivity game = open(40, 5);
        WinDialog win = new WinDialog(game);
        win.dialog.show();
        // A button the AlertDialog was never given stays GONE, so level 40 offers only Levels.
        assertEquals(View.GONE, win.dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        win.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void belowTenEnergyARewardedAdAddsEnergyAndEnablesTiles() {
        GameScreenActivity game = open(1, 5);
        // Sets energy to exactly 5, below the value of 10 under which the add button offers the
        // dialog.
        game.gameState.addEnergy(5 - game.gameState.getEnergy());
        // One tile is disabled by hand so that re-enabling after the reward can be seen.
        game.cells[2][2].setEnabled(false);
        game.findViewById(R.id.addPowerBtn).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        AlertDialog dialog = game.energyDialog.dialog;
        assertTrue(dialog.isShowing());
        // Level 1 gives 20 + 1 = 21.
        assertEquals(21, game.energyDialog.rewardPoints);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // 5 + 21 = 26, so the reward adds the dialog's rewardPoints.
        assertEquals("26", text(game, R.id.energyText));
        assertTrue(game.cells[2][2].isEnabled());
        // showAd cleared currentAd, so a non-null value here means a fresh rewarded ad was loaded
        // afterwards.
        assertNotNull(game.adManager.currentAd);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("You have get 21 Energy !", game.notificationText.getText().toString());
    }

    @Test
    public void atTenEnergyOrMoreOnlyANoticeShows() {
        // Fresh progress starts at START_ENERGY, 50, which is at least 10, so no dialog is built
        // and energyDialog stays null.
        GameScreenActivity game = open(1, 5);
        game.findViewById(R.id.addPowerBtn).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(game.energyDialog);
        assertEquals("Add later when your energy less than 10!", game.notificationText.getText().toString());
    }

    @Test
    public void noticesHideAfterTheirDelayOnlyWithAutoHide() {
        GameScreenActivity game = open(1, 5);
        // With a delay of 0 and autoHide, one idle shows the notice, and another 2000 ms of looper
        // time runs the posted hide.
        game.showNotification(0, "first", true);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, game.notificationText.getVisibility());
        assertEquals("first", game.notificationText.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, game.notificationText.getVisibility());

        // Without autoHide no hide is posted, so the notice stays visible however long the looper
        // runs.
        game.showNotification(0, "second", false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(View.VISIBLE, game.notificationText.getVisibility());
    }

    @Test
    public void backShowsTheLoadedInterstitialThenFinishes() {
        GameScreenActivity game = open(1, 5);
        // Setup has already loaded an interstitial; back shows it, which clears the field, and
        // then finishes.
        assertNotNull(game.adManager.interstitial);
        game.onBackPressed();
        assertNull(game.adManager.interstitial);
        assertTrue(game.isFinishing());

        // The grid size menu must behave the same way through its adHelper.
        GridSizeMenuActivity sizes = Robolectric.setupActivity(GridSizeMenuActivity.class);
        sizes.onBackPressed();
        assertNull(sizes.adHelper.interstitial);
        assertTrue(sizes.isFinishing());
    }

    @Test
    public void soundsPlayOnlyOnceLoaded() {
        open(1, 5);
        // Before any load is reported, playSound(8) must play nothing; the same call after the
        // report must play R.raw.tap.
        SoundManager.instance.playSound(8);
        assertFalse(sounds().wasResourcePlayed(R.raw.tap));
        sounds().notifyResourceLoaded(R.raw.click, true);
        SoundManager.instance.playSound(8);
        assertTrue(sounds().wasResourcePlayed(R.raw.tap));
    }

    @Test
    public void activityResultsGoToTheHubThenTheStoreElseAreDropped() {
        GameScreenActivity game = open(1, 5);
        List<String> got = new ArrayList<>();
        // Code 5 has a callback in both the hub and the store, code 6 only in the store, and code
        // 7 in neither.
        game.controller.callbackManager.callbacks.put(5, (ActivityResultCallback) (data, code) -> got.add("hub" + code));
        // Writes hold the class lock, as ActivityResultStore requires.
        synchronized (ActivityResultStore.class) {
            ActivityResultStore.callbacks.put(5, (ActivityResultCallback) (data, code) -> got.add("store5"));
            ActivityResultStore.callbacks.put(6, (ActivityResultCallback) (data, code) -> got.add("store" + code));
        }
        try {
            game.onActivityResult(5, Activity.RESULT_OK, null);
            game.onActivityResult(6, Activity.RESULT_CANCELED, null);
            game.onActivityResult(7, Activity.RESULT_OK, null);
        } finally {
            // The static store outlives this test, so it is cleared even if a call throws.
            ActivityResultStore.callbacks.clear();
        }
        // Only the hub's callback ran for 5, the store's for 6, and 7 was dropped.
        assertEquals(List.of("hub" + Activity.RESULT_OK, "store" + Activity.RESULT_CANCELED), got);
    }
}
