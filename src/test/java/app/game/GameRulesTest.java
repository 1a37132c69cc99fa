/*
 * Robolectric tests of the game rules, run against an in-memory application. They check tile side
 * masks by shape and angle, power spreading and the win check in Board, and layout letters turned
 * into tiles. They also check TokenList counting, GameState progress, LevelAdapter view recycling
 * and SquareLayout's measured height. The helpers build a tile only after the image table is
 * loaded and read its sides in left, top, right, bottom order.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.zennovik.powersupply.GameScreenActivity;
import com.zennovik.powersupply.R;
import com.zennovik.powersupply.SquareLayout;

import core.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the game screen rests on: tile sides, power and win, level layouts, progress. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    static PowerTile tile(int mode, int shape, int row, int col, int code) {
        // init runs before each tile is built; after the first call it returns at once.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        PowerTile tile = new PowerTile(RuntimeEnvironment.getApplication(), mode, shape);
        tile.row = row;
        tile.col = col;
        tile.setCode(code);
        return tile;
    }

    static int[] sides(PowerTile tile, float angle) {
        // updateSides is applied before reading, so the array reflects exactly the angle passed
        // in.
        tile.updateSides(angle);
        return new int[] {tile.leftSide, tile.topSide, tile.rightSide, tile.bottomSide};
    }

    @Test
    public void eachShapeOpensItsSidesAndTurnsClockwise() {
        // left, top, right, bottom
        PowerTile straight = tile(2, 1, 0, 0, 1);
        // Shape 1 at 0 opens left and right; a quarter turn makes it top and bottom.
        assertArrayEquals(new int[] {1, 0, 1, 0}, sides(straight, 0));
        assertArrayEquals(new int[] {0, 1, 0, 1}, sides(straight, 90));
        PowerTile t = tile(2, 2, 0, 0, 1);
        // Shape 2 is closed only on one side, top at 0, and each 90 degrees moves that side
        // clockwise to right, bottom and then left.
        assertArrayEquals(new int[] {1, 0, 1, 1}, sides(t, 0));
        assertArrayEquals(new int[] {1, 1, 0, 1}, sides(t, 90));
        assertArrayEquals(new int[] {1, 1, 1, 0}, sides(t, 180));
        assertArrayEquals(new int[] {0, 1, 1, 1}, sides(t, 270));
        PowerTile corner = tile(2, 3, 0, 0, 1);
        // Shape 3 opens two adjacent sides, left and bottom at 0, and the pair turns clockwise
        // with each quarter turn.
        assertArrayEquals(new int[] {1, 0, 0, 1}, sides(corner, 0));
        assertArrayEquals(new int[] {1, 1, 0, 0}, sides(corner, 90));
        assertArrayEquals(new int[] {0, 1, 1, 0}, sides(corner, 180));
        assertArrayEquals(new int[] {0, 0, 1, 1}, sides(corner, 270));
        // 45 gives the same mask as 270, so an angle that is not a multiple of 90 is not rounded
        // to the nearest quarter.
        assertArrayEquals(new int[] {0, 0, 1, 1}, sides(corner, 45));
        PowerTile end = tile(2, 4, 0, 0, 1);
        // Shape 4 at 360 opens only the bottom, and each quarter turn moves the open side
        // clockwise to left, top and right.
        assertArrayEquals(new int[] {0, 0, 0, 1}, sides(end, 360));
        assertArrayEquals(new int[] {1, 0, 0, 0}, sides(end, 90));
        assertArrayEquals(new int[] {0, 1, 0, 0}, sides(end, 180));
        assertArrayEquals(new int[] {0, 0, 1, 0}, sides(end, 270));
    }

    @Test
    public void boardIsSolvedOnlyWhenEveryTileButEmptyOnesIsPowered() {
        // The source is mode 3. The empty cell is mode 4 with shape 5, which the win check
        // ignores.
        PowerTile source = tile(3, 1, 0, 0, 1);
        PowerTile bulb = tile(1, 4, 0, 1, 2);
        PowerTile empty = tile(4, 5, 0, 2, 3);
        Board board = new Board();
        board.tiles = new PowerTile[][] {{source, bulb, empty}};
        board.rows = 1;
        board.columns = 3;
        source.updateSides(0);
        // The bulb's shape 4 at 90 opens left, facing the source's open right side at 0, so the
        // two join.
        bulb.updateSides(90);
        // onTileTapped spreads power from the tile passed in, here the source.
        board.onTileTapped(source);
        assertTrue(bulb.powered);
        assertTrue(board.solved);

        // At 180 the bulb opens only its top side and the join breaks: the source stays powered,
        // the bulb goes dark and the board is no longer solved.
        bulb.updateSides(180);
        board.onTileTapped(source);
        assertFalse(bulb.powered);
        assertTrue(source.powered);
        assertFalse(board.solved);
    }

    @Test
    public void layoutLettersGiveTileShapesAndModes() {
        // Only game_level is passed; the expected layout below is the 5 x 5 set's, so the screen's
        // defaults select that set.
        GameScreenActivity game = Robolectric.buildActivity(GameScreenActivity.class,
                new Intent().putExtra("game_level", 12)).setup().get();
        // level 12 of 5 x 5: |c,h,h,h,c|a,c,c,0,a|g,b,c,f,c|0,b,b,c,g|h,c,l,h,c
        int[][] expected = {{0, 0, 2, 3}, {0, 1, 1, 4}, {1, 0, 2, 1}, {1, 3, 4, 5}, {2, 0, 1, 3}, {2, 1, 2, 2},
                {2, 3, 1, 2}, {4, 2, 3, 4}};
        // Each row holds row, column, expected mode and expected shape. For example, c at (0,0)
        // gives mode 2 shape 3, and l at (4,2) gives mode 3 shape 4, the source.
        for (int[] e : expected) {
            PowerTile cell = game.cells[e[0]][e[1]];
            assertEquals(e[2], cell.mode);
            assertEquals(e[3], cell.shape);
        }
        // This is an identity check: the source is the same object as the grid cell.
        assertTrue(game.cells[4][2] == game.powerSource);
    }

    @Test
    public void tokenListKeepsNonBlankRowsButCountsEvery() {
        // Three rows are given and one of them is blank: tokens keeps two, while both counts stay
        // at three.
        TokenList list = new TokenList(null, "|a,b| |c,d|");
        assertEquals(2, list.tokens.size());
        assertEquals(3, list.totalCount);
        assertEquals(3, list.initialCount);
    }

    @Test
    public void progressIsKeptPerModeAndGridSizeAndNeverLocksAgain() {
        GameState five = new GameState(RuntimeEnvironment.getApplication(), 2, 5);
        assertEquals(1, five.getLevel());
        assertEquals(0, five.getPoints());
        five.completeLevel(3);
        // Completing level 1 after level 3 leaves the unlocked count at 4 but still adds points.
        five.completeLevel(1);
        assertEquals(4, five.getLevel());
        assertEquals(2 * GameState.WIN_POINTS, five.getPoints());
        // A different grid size starts again at level 1 but sees the same points, because points
        // use one shared key.
        GameState seven = new GameState(RuntimeEnvironment.getApplication(), 2, 7);
        assertEquals(1, seven.getLevel());
        assertEquals(2 * GameState.WIN_POINTS, seven.getPoints());
    }

    @Test
    public void recycledLevelItemIsLockedAgainForALockedLevel() {
        LevelAdapter adapter = new LevelAdapter(RuntimeEnvironment.getApplication(), 10, 1);
        // The view built for position 0 is passed back as convertView for position 5, level 6. Its
        // label must show 6 in gray with no click listener, so nothing from the first bind may
        // survive.
        View view = adapter.getView(0, null, null);
        adapter.getView(5, view, null);
        TextView label = view.findViewById(R.id.button_texts);
        assertEquals(Color.GRAY, label.getCurrentTextColor());
        assertEquals("6", label.getText().toString());
        assertFalse(view.hasOnClickListeners());
    }

    @Test
    public void squareLayoutIsThirtyTallerThanWide() {
        SquareLayout square = new SquareLayout(RuntimeEnvironment.getApplication(), null);
        // Width is exactly 500, and a height spec of 0 is UNSPECIFIED with size 0, so the height
        // comes only from the width: 500 + 30 = 530.
        square.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), 0);
        assertEquals(530, square.getMeasuredHeight());
    }
}
