/*
 * Models one rotatable grid tile as an image view whose shape picks its artwork and whose rotation
 * angle decides which of its four sides are open. The constructor picks a random quarter-turn,
 * draws the tile art as a rotated background layer, and records the open sides. For any mode
 * except 4, powerOn and powerOff rebuild that background from the powered variant of the art, and
 * mode 1 also swaps the foreground image. Mode 4 tiles skip the background and side setup
 * entirely.
 */
package app.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageView;

import core.AppInitializer;

import java.io.Serializable;
import java.util.Random;

public final class PowerTile extends AppCompatImageView implements Serializable {

    public final int mode;
    public final int shape;
    public boolean powered;
    public boolean selected = false;
    public float angle;
    public float pendingAngle = 0.0f;

    public int code;

    public BoardListener grid;
    public int row, col;
    public int topSide, rightSide, bottomSide, leftSide;
    public boolean enabled;
    public final Random random;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the tile.
     */
    public final Handler handler;

    public Drawable baseDrawable;
    public final TaskRunnable refreshTask = new TaskRunnable(26, this);
    public boolean animating;

    public PowerTile(Context context, int mode, int shape) {
        super(context, null);

        this.mode = mode;
        this.shape = shape;
        this.enabled = true;

        random = new Random();
        handler = new Handler();

        if (mode != 4) {
            float randomAngle = getRandomAngle();
            // angle starts at 0, so after this line it equals the random angle.
            angle += randomAngle;

            // powered is still false here, so the unpowered art for the shape is used.
            baseDrawable = getDrawable();
            setBackgroundDrawable(new RotatingLayerDrawable(new Drawable[]{baseDrawable}, randomAngle, baseDrawable));

            if (mode == 1) {
                setImageDrawable(AppInitializer.getImage(10));
            } else if (mode == 3) {
                setImageDrawable(AppInitializer.getImage(11));
                animating = true;
                // Mode 3 tiles start powered, so this swaps the background to the powered art
                // right after construction.
                powerOn();
            }
            updateSides(randomAngle);
        }

        setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public final void powerOff() {
        powered = false;
        if (mode != 4) {
            baseDrawable = getDrawable();
            setBackgroundDrawable(new RotatingLayerDrawable(new Drawable[]{baseDrawable}, angle, baseDrawable));
        }

        if (mode == 1) {
            setImageDrawable(AppInitializer.getImage(10));
        }
    }

    public final void powerOn() {
        powered = true;
        if (mode != 4) {
            baseDrawable = getDrawable();
            setBackgroundDrawable(new RotatingLayerDrawable(new Drawable[]{baseDrawable}, angle, baseDrawable));
        }

        if (mode == 1) {
            setImageDrawable(AppInitializer.getImage(9));
        }
    }

    public int getLeftSide() {
        return leftSide;
    }

    public int getTopSide() {
        return topSide;
    }

    public int getRightSide() {
        return rightSide;
    }

    public int getBottomSide() {
        return bottomSide;
    }

    // Sets which sides of the tile are open for the given shape and rotation angle.
    public final void updateSides(float angle) {
        if (shape != 2) {
            if (shape != 3) {
                if (shape == 1) {
                    if (angle == 0.0f || angle == 360.0f || angle == 180.0f) {
                        leftSide = 1;
                        topSide = 0;
                        rightSide = 1;
                        bottomSide = 0;
                        return;
                    } else if (angle == 90.0f || angle == 270.0f) {
                        leftSide = 0;
                        topSide = 1;
                        rightSide = 0;
                    } else {
                        return;
                    }
                } else if (shape != 4) {
                    return;
                } else {
                    if (angle == 0.0f || angle == 360.0f) {
                        leftSide = 0;
                        topSide = 0;
                        rightSide = 0;
                    } else if (angle == 90.0f) {
                        leftSide = 1;
                        topSide = 0;
                        rightSide = 0;
                        bottomSide = 0;
                        return;
                    } else if (angle == 180.0f) {
                        leftSide = 0;
                        topSide = 1;
                        rightSide = 0;
                        bottomSide = 0;
                        return;
                    } else if (angle == 270.0f) {
                        leftSide = 0;
                        topSide = 0;
                        rightSide = 1;
                        bottomSide = 0;
                        return;
                    } else {
                        return;
                    }
                }
            } else if (angle == 0.0f || angle == 360.0f) {
                leftSide = 1;
                topSide = 0;
                rightSide = 0;
            } else if (angle == 90.0f) {
                leftSide = 1;
                topSide = 1;
                rightSide = 0;
                bottomSide = 0;
                return;
            } else if (angle == 180.0f) {
                leftSide = 0;
                topSide = 1;
                rightSide = 1;
                bottomSide = 0;
                return;
            } else if (angle == 270.0f) {
                leftSide = 0;
                topSide = 0;
                rightSide = 1;
            } else {
                return;
            }
        } else if (angle == 0.0f || angle == 360.0f) {
            leftSide = 1;
            topSide = 0;
            rightSide = 1;
        } else if (angle == 90.0f) {
            leftSide = 1;
            topSide = 1;
            rightSide = 0;
        } else if (angle == 180.0f) {
            leftSide = 1;
            topSide = 1;
            rightSide = 1;
            bottomSide = 0;
            return;
        } else if (angle != 270.0f) {
            return;
        } else {
            leftSide = 0;
            topSide = 1;
            rightSide = 1;
        }
        bottomSide = 1;
    }

    public float getRandomAngle() {
        // The range is 1 to 5. Code 1 gives 0, 3 gives 180 and 4 gives 270, while 2 and 5 both
        // give 90, so 90 comes up two times in five.
        int randomCode = random.nextInt(5) + 1;
        if (randomCode != 1) {
            if (randomCode != 3) {
                return randomCode != 4 ? 90f : 270f;
            }
            return 180f;
        }
        return 0f;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the field is stored; View's own enabled state is not changed because super is not
        // called.
        this.enabled = enabled;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public Drawable getDrawable() {
        // Shape 1 maps to image 1 when powered and 2 when not, shape 2 to 3 and 4, shape 3 to 5
        // and 6, and any other shape to 7 and 8.
        return AppInitializer.getImage(shape != 1 ? shape != 2 ? shape != 3 ? powered ? 7 : 8 : powered ? 5 : 6 : powered ? 3 : 4 : powered ? 1 : 2);
    }
}
