package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.zennovik.powersupply.R;

import drawables.DrawableTints;
import ripple.RippleColors;
import shape.ShapeModel;
import shape.ShapeState;
import shape.ShapeableLayer;
import shape.ShapedDrawable;
import themes.ThemeColors;
import views.ViewPadding;

/**
 * Builds and updates a MaterialButton's background from a shape model and style fields.
 * updateBackground makes a RippleDrawable whose content is an InsetDrawable around two stacked
 * shapes and whose mask is shapeDrawable. The outer shape is transparent with a surface-colored or
 * transparent stroke; the inner one is tinted with backgroundTintList and stroked with
 * strokeColor. getShapeDrawable and getInnerShape find these layers again by index, so the update
 * methods rely on that layout and change nothing before the first build.
 */
public final class MaterialButtonHelper {

    public final MaterialButton button;
    public ShapeModel shapeAppearance;
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;

    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public int strokeWidth;

    public int cornerRadius;

    public ColorStateList backgroundTintList;
    public PorterDuff.Mode tintMode;

    /**
     * When true, the outer shape's stroke uses the theme's colorSurface; otherwise it is
     * transparent.
     */
    public boolean useSurfaceColor = false;
    public boolean isBackgroundUpdated = false;

    public int elevation;
    public RippleDrawable rippleDrawable;

    /**
     * Mask layer of rippleDrawable, filled opaque so the ripple covers the whole shape.
     */
    public ShapedDrawable shapeDrawable;
    public boolean checkable;

    public boolean isRippleEnabled = false;
    public boolean isEnabledState = true;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public final ShapeableLayer getInnerShape() {
        // A ripple built by updateBackground has two layers, content and mask, so this returns
        // layer 1, the mask; layer 2 is taken only when a third layer exists.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return (ShapeableLayer)(rippleDrawable.getNumberOfLayers() > 2
                    ? rippleDrawable.getDrawable(2)
                    : rippleDrawable.getDrawable(1));
        }
        return null;
    }

    /**
     * Returns a shape from the inset layer of the ripple background: the background shape,
     * or the surface stroke shape when {@code nestedLayer} is true.
     */
    public final ShapedDrawable getShapeDrawable(boolean nestedLayer) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            // Layer 0 of the ripple is the inset wrapper; inside it, index 1 is the inner tinted
            // shape and index 0 the outer shape.
            return (ShapedDrawable)((LayerDrawable)((InsetDrawable)
                    rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!nestedLayer ? 1 : 0);
        }
        return null;
    }

    public final void updateShapeAppearance(ShapeModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // Shapes already in the background are updated in place, without rebuilding it.
        if (getShapeDrawable(false) != null) getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        if (getShapeDrawable(true) != null) getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        if (this.getInnerShape() != null) getInnerShape().setShapeAppearanceModel(shapeAppearance);
    }

   public final void updateInsets(int top, int bottom) {
        int paddingStart = ViewPadding.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewPadding.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // Insets are stored before this call so a rebuilt background already uses them.
        if (!this.isBackgroundUpdated) this.updateBackground();
        // Padding moves by the change in inset so content keeps its distance from the visible
        // background: top padding 10 with the inset going from 4 to 6 gives 12.
        int topPadding = paddingTop + top - oldInsetTop;
        int bottomPadding = paddingBottom + bottom - oldInsetBottom;
       ViewPadding.setPaddingRelative(this.button, paddingStart, topPadding, paddingEnd, bottomPadding);
    }

    public final void updateBackground() {
        ShapedDrawable innerShape = new ShapedDrawable(shapeAppearance);
        innerShape.applyContext(button.getContext());
        // Inner shape: fill from backgroundTintList and tintMode, outline from strokeWidth and
        // strokeColor.
        DrawableTints.setTintList(innerShape, backgroundTintList);
        if (tintMode != null) DrawableTints.setTintMode(innerShape, tintMode);
        float innerStrokeWidth = strokeWidth;
        ColorStateList innerStrokeColor = strokeColor;
        innerShape.state.strokeWidth = innerStrokeWidth;
        innerShape.invalidateSelf();
        ShapeState shapeState = innerShape.state;
        // onStateChange runs only when the color object differs, so the drawable resolves the new
        // color against its current state.
        if (shapeState.strokeColor != innerStrokeColor) {
            shapeState.strokeColor = innerStrokeColor;
            innerShape.onStateChange(innerShape.getState());
        }

        ShapedDrawable outerShape = new ShapedDrawable(this.shapeAppearance);
        // Tint 0 makes the outer shape's fill fully transparent, so only its stroke shows.
        outerShape.setTint(0);
        float outerStrokeWidth = strokeWidth;
        int outerStrokeColorInt = this.useSurfaceColor ? ThemeColors.resolveColor(this.button, R.attr.colorSurface) : 0;
        outerShape.state.strokeWidth = outerStrokeWidth;
        outerShape.invalidateSelf();
        ColorStateList outerStrokeColor = ColorStateList.valueOf(outerStrokeColorInt);
        shapeState = outerShape.state;
        if (shapeState.strokeColor != outerStrokeColor) {
            shapeState.strokeColor = outerStrokeColor;
            outerShape.onStateChange(outerShape.getState());
        }

        this.shapeDrawable = new ShapedDrawable(this.shapeAppearance);
        // Tint -1 is opaque white, giving the mask full alpha across the shape.
        DrawableTints.setTint(this.shapeDrawable, -1);
        ColorStateList rippleColors = RippleColors.toRippleColor(rippleColor);
        // The outer shape is layer 0, drawn beneath the inner shape at layer 1; getShapeDrawable
        // relies on this order.
        Drawable insetBackground = new InsetDrawable(
                new LayerDrawable(new Drawable[]{outerShape, innerShape}),
                insetLeft,
                insetTop,
                insetRight,
                insetBottom);
        this.rippleDrawable = new RippleDrawable(rippleColors, insetBackground, this.shapeDrawable);
        this.button.setInternalBackground(this.rippleDrawable);
        // Elevation and drawable state are applied only after the ripple is installed, since
        // getShapeDrawable reaches the inner shape through rippleDrawable.
        ShapedDrawable background = this.getShapeDrawable(false);
        if (background != null) background.applyElevation(elevation);
        if (background != null) background.setState(this.button.getDrawableState());
    }

    /**
     * Repeats the stroke steps of updateBackground on the existing layers without rebuilding them;
     * does nothing before updateBackground has run.
     */
    public final void updateStroke() {
        // 0 leaves the outer stroke transparent unless useSurfaceColor is set.
        int strokeColorInt = 0;
        ShapedDrawable innerShapeDrawable = getShapeDrawable(false);
        ShapedDrawable outerShapeDrawable = getShapeDrawable(true);
        if (innerShapeDrawable != null) {
            float innerStrokeWidth = strokeWidth;
            ColorStateList innerStrokeColor = strokeColor;
            innerShapeDrawable.state.strokeWidth = innerStrokeWidth;
            innerShapeDrawable.invalidateSelf();
            ShapeState innerState = innerShapeDrawable.state;
            if (innerState.strokeColor != innerStrokeColor) {
                innerState.strokeColor = innerStrokeColor;
                innerShapeDrawable.onStateChange(innerShapeDrawable.getState());
            }
            // The outer shape is updated only when the inner one exists; both come from the same
            // inset layer.
            if (outerShapeDrawable != null) {
                float outerStrokeWidth = strokeWidth;
                int outerStrokeColorValue = useSurfaceColor ? ThemeColors.resolveColor(
                        button, R.attr.colorSurface) : strokeColorInt;
                outerShapeDrawable.state.strokeWidth = outerStrokeWidth;
                outerShapeDrawable.invalidateSelf();
                ColorStateList outerStrokeColor = ColorStateList.valueOf(outerStrokeColorValue);
                ShapeState outerState = outerShapeDrawable.state;
                if (outerState.strokeColor != outerStrokeColor) {
                    outerState.strokeColor = outerStrokeColor;
                    outerShapeDrawable.onStateChange(outerShapeDrawable.getState());
                }
            }
        }
    }
}
