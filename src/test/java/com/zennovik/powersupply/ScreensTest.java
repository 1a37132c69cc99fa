/*
 * Robolectric tests walk the screen chain. The splash opens the main menu after a timed delay, and
 * each mode button opens the grid-size menu with a game_mode extra. Each size button opens the
 * level list with grid_size, passing the mode on. An unlocked level opens the game screen with all
 * three extras.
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
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.GameState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screens as the manifest joins them: splash, main menu, grid size, level list. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * getNextStartedActivity removes the intent it returns, so a loop can click and check one
     * button at a time. If nothing was started, the intent is null, and the test fails with an
     * exception rather than an assertion.
     */
    static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void splashShowsLogoAndCopyrightThenOpensMainMenuAfter1500ms() {
        // The splash is built only as far as create, so its delayed start is still pending on the
        // main looper.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
        ImageView logo = splash.findViewById(R.id.imgLogo);
        assertNotNull(logo.getDrawable());
        assertEquals(1000, shadowOf(logo).getAnimations().get(0).getDuration());
        assertEquals(splash.getString(R.string.copyright), ((TextView) splash.findViewById(R.id.tcr)).getText().toString());

        // 1499 ms is not enough and 1 ms more is, which pins the delay at exactly 1500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        next(splash, MainMenuActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void modeButtonsOpenGridSizeMenuWithTheirMode() {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        int[] buttons = {R.id.normalBtn, R.id.timeAttachBtn, R.id.stepLimitBtn};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // The buttons map to modes 1, 2 and 3 in array order; the default of 0 would show that
            // the extra is missing.
            assertEquals(i + 1, next(menu, GridSizeMenuActivity.class).getIntExtra("game_mode", 0));
        }
    }

    @Test
    public void sizeButtonsOpenLevelScreenWithSizeAndMode() {
        GridSizeMenuActivity sizes = Robolectric.buildActivity(GridSizeMenuActivity.class,
                new Intent().putExtra("game_mode", 3)).setup().get();
        // Each pair is a button id and the grid size that button must send. Mode 3 from the
        // starting intent must pass through unchanged.
        int[][] buttons = {{R.id.size5x5Btn, 5}, {R.id.size7x7Btn, 7}, {R.id.size9x9Btn, 9}};
        for (int[] button : buttons) {
            sizes.findViewById(button[0]).performClick();
            Intent intent = next(sizes, LevelScreenActivity.class);
            assertEquals(button[1], intent.getIntExtra("grid_size", 0));
            assertEquals(3, intent.getIntExtra("game_mode", 0));
        }
    }

    static ActivityController<LevelScreenActivity> levels(int mode, int size) {
        return Robolectric.buildActivity(LevelScreenActivity.class,
                new Intent().putExtra("game_mode", mode).putExtra("grid_size", size)).setup();
    }

    static View item(LevelScreenActivity screen, int position) {
        // Calls getView with no view to recycle, so each call builds a fresh row bound to the
        // level state at that moment.
        return screen.adapter.getView(position, null, screen.gridView);
    }

    @Test
    public void levelCountDependsOnModeAndGridSize() {
        // Each case is mode, grid size and expected level count. Mode 1 on 9 x 9 has 40 levels,
        // while modes 2 and 3 both have 33, 12 and 10 for sizes 5, 7 and 9.
        int[][] cases = {{1, 9, 40}, {2, 5, 33}, {2, 7, 12}, {2, 9, 10}, {3, 5, 33}, {3, 7, 12}, {3, 9, 10}};
        for (int[] c : cases) {
            LevelScreenActivity screen = levels(c[0], c[1]).get();
            assertEquals(c[2], ((GridView) screen.findViewById(R.id.gridView)).getAdapter().getCount());
            assertEquals(c[1] + " x " + c[1], ((TextView) screen.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void onlyUnlockedLevelsOpenTheGameScreen() {
        LevelScreenActivity screen = levels(2, 7).get();
        // On a fresh state only level 1 is unlocked: its label is white, and level 2's is gray.
        View first = item(screen, 0);
        View second = item(screen, 1);
        assertEquals(Color.WHITE, ((TextView) first.findViewById(R.id.button_texts)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) second.findViewById(R.id.button_texts)).getCurrentTextColor());

        // Clicking the locked row starts nothing. The unlocked row at position 0 starts the game
        // screen with level 1, its position plus one.
        second.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        first.performClick();
        Intent intent = next(screen, GameScreenActivity.class);
        assertEquals(1, intent.getIntExtra("game_level", 0));
        assertEquals(2, intent.getIntExtra("game_mode", 0));
        assertEquals(7, intent.getIntExtra("grid_size", 0));
    }

    @Test
    public void levelListShowsNewlyUnlockedLevelOnResume() {
        ActivityController<LevelScreenActivity> controller = levels(1, 5);
        // Completing level 1 through a separate GameState leaves the list already on screen
        // unchanged. Level 2's row gets a click listener only after pause and resume, so the list
        // is refreshed on resume.
        new GameState(controller.get(), 1, 5).completeLevel(1);
        assertFalse(item(controller.get(), 1).hasOnClickListeners());
        controller.pause().resume();
        assertTrue(item(controller.get(), 1).hasOnClickListeners());
    }
}
