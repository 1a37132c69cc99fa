/*
 * A tap on a disabled tile does nothing. Otherwise, while energy is above zero, the tap plays
 * sound 8, turns the tile, recomputes its open sides and posts a redraw. It then spreads power
 * again and spends one energy. Energy is checked again after the turn, so the tap that spends the
 * last point also disables every tile.
 */
package click;

import android.view.View;

import com.zennovik.powersupply.GameScreenActivity;

import app.game.ActionRunnable;
import app.game.GameState;
import app.game.PowerTile;
import app.game.SoundManager;

import dialogs.WinDialog;

/**
 * A tap on a tile: while there is energy, the tile turns 90 degrees for one energy and the power
 * is spread again from the source tile. A solved board is a win; at no energy the tiles are
 * disabled.
 */
public final class CellClickListener implements View.OnClickListener {
    public final GameScreenActivity activity;
    public final PowerTile tile;

    public CellClickListener(GameScreenActivity activity, PowerTile tile) {
        this.activity = activity;
        this.tile = tile;
    }

    @Override
    public final void onClick(View view) {
        if (!tile.isEnabled()) {
            return;
        }
        GameState state = activity.gameState;
        if (state.getEnergy() > 0) {
            SoundManager.instance.playSound(8);
            // The angle steps through 0, 90, 180 and 270; for example 270 + 90 = 360 wraps to 0.
            tile.angle = (tile.angle + 90) % 360;
            tile.updateSides(tile.angle);
            tile.handler.post(tile.refreshTask);
            // Power is recomputed from powerSource, not from the tapped tile, because one turn can
            // cut or join any path.
            activity.boardModel.onTileTapped(activity.powerSource);
            state.addEnergy(-1);
            activity.energyText.setText(state.getEnergy() + "");
            if (activity.boardModel.solved) {
                state.completeLevel(activity.levelNumber);
                activity.pointText.setText(state.getPoints() + "");
                activity.winDialog = new WinDialog(activity);
                // ActionRunnable 1 shows the new WinDialog 300 ms after the winning tap.
                activity.uiHandler.postDelayed(new ActionRunnable(activity, 1), 300);
                // Returning skips the energy check, so a win on the last energy point neither
                // disables the tiles nor shows the notice.
                return;
            }
        }
        if (state.getEnergy() <= 0) {
            for (PowerTile[] row : activity.cells) {
                for (PowerTile cell : row) {
                    cell.setEnabled(false);
                }
            }
            activity.showNotification(200, "No energy left! Add energy to go on.", true);
        }
    }
}
