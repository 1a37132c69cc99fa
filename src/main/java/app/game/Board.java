/*
 * Holds a rows-by-columns grid of PowerTile objects and works out which tiles carry power after a
 * tap. onTileTapped powers off every tile that is not animating, then connectNeighbors walks
 * depth-first from the tapped tile through neighbours whose facing sides are both 1. solved ends
 * true only when every tile whose shape is not 5 is powered.
 */
package app.game;

import java.util.ArrayList;

/**
 * Grid of power tiles and the logic that spreads power between connected tiles.
 *
 */
public final class Board {
	
	public PowerTile[][] tiles;
	/**
	 * Keys of tile pairs already examined in the current pass, as smaller code, a bar, then larger
	 * code; onTileTapped clears it before each walk.
	 */
	public final ArrayList visitedPairs = new ArrayList();
	public int rows;
	public int columns;
	public boolean solved;
	public boolean wrongMove;
	/**
	 * Recomputes which tiles are powered starting from the given tile and checks whether the board is solved.
	 * @param start the tile to start from
	 */
	public final void onTileTapped(PowerTile start) {
		visitedPairs.clear();
		for (int i=0;i<rows;i++) {

			for (int j=0;j<columns;j++) {
				PowerTile tile = tiles[i][j];
				// Animating tiles keep their current power state through this reset.
				if(!tile.animating) tile.powerOff();
			}
		}
		connectNeighbors(start);
		solved = false;

		boolean verification = true;
		for (int i=0; i<rows ; i++) {
			for (int j=0;j<columns;j++) {
				PowerTile tile = tiles[i][j];
				if (!(tile.shape==5)) {
					if (!tile.powered) {
						verification = false;
						// This break leaves only the inner loop; the outer loop keeps scanning,
						// but verification stays false.
						break;
					}
				}
			}
		}

		if (verification) {
			solved = true;
		}
	}

	public final void enableUnlockedTiles() {
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				PowerTile tile = tiles[i][j];
				if (!(tile.shape==5)) {
					tile.setEnabled(true);
				}
			}
		}
	}
	
	/**
	 * Visits the four neighbours in the order left, up, right, down, skipping any outside the
	 * grid.
	 */
	public final void connectNeighbors(PowerTile tile1) {
		
		for (int k=1; k<=4; k++) {
			int i = tile1.getRow();
			int j = tile1.getCol();
			switch (k) {
			case 1:
				j--;
				break;
			case 2:
				i--;
				break;
			case 3:
				j++;
				break;
			case 4:
				i++;
				break;
			}
			if (j>=0 && j<columns && i>=0 && i<rows) {
				
				PowerTile tile2 = tiles[i][j];
				// The smaller code goes first so both directions share one key: codes 7 and 3 give
				// 3|7 whichever tile is tile1.
				String id = Math.min(tile1.getCode(), tile2.getCode())+"|"+Math.max(tile1.getCode(), tile2.getCode());
				boolean check = visitedPairs.contains(id);
				if (!check) {
					visitedPairs.add(id);
				}
				
			
				if (!check){ //Check undirected pairs
                    boolean verify;
					if ((tile1.getRow() == tile2.getRow()) && (tile1.getCol() > tile2.getCol())) {
                        verify = (tile1.getLeftSide()==1) && (tile2.getRightSide()==1);
                    } else {
                        if ((tile1.getRow() == tile2.getRow()) && (tile1.getCol() < tile2.getCol())) {
                            verify = (tile1.getRightSide()==1) && (tile2.getLeftSide()==1);
                        } else {
                            if ((tile1.getCol() == tile2.getCol()) && (tile1.getRow() < tile2.getRow())) {
                                verify = (tile1.getBottomSide()==1) && (tile2.getTopSide()==1);
                            } else {
                                // The only neighbour left is the one above; the column and row
                                // test just checks that again.
                                verify = ((tile1.getCol() == tile2.getCol()) && (tile1.getRow() > tile2.getRow())) &&
                                        (tile1.getTopSide()==1) && (tile2.getBottomSide()==1);
                            }
                        }
                    }
                    if (verify) {
						// A joined pair ends up with both tiles powered when either one was,
						// otherwise both off.
						if (tile1.powered || tile2.powered) {
							tile2.powerOn();
							tile1.powerOn();
						} else {
							tile2.powerOff();
							tile1.powerOff();
						}
						// Recursion follows only joined pairs, and each pair is marked before this
						// call, so the walk never crosses the same pair twice and it ends.
						connectNeighbors(tile2);
					}
				}
			}
		}
	}
}
