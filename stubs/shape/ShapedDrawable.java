package shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for Material Components' shape drawable: a GradientDrawable that draws the stroke its
 * state holds. It has no elevation overlay, so context and elevation change nothing.
 */
public final class ShapedDrawable extends GradientDrawable implements ShapeableLayer {
    public final ShapeState state = new ShapeState();
    public ShapeModel model;

    public ShapedDrawable(ShapeModel model) {
        this.model = model;
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel model) {
        this.model = model;
    }

    public void applyContext(Context context) {
    }

    public void applyElevation(float elevation) {
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        setStroke(Math.round(state.strokeWidth), state.strokeColor);
        return super.onStateChange(stateSet);
    }
}
