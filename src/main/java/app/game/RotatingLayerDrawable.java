/*
 * Draws all its layers turned by a fixed angle in degrees about the centre of a reference
 * drawable's bounds.
 */
package app.game;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

// Layer drawable drawn rotated around the centre of a reference drawable.

public final class RotatingLayerDrawable extends LayerDrawable {
	public final Drawable reference;
	public final float angle;
	public RotatingLayerDrawable(Drawable[] layers, float angle, final Drawable pivot) {
		super(layers);
		this.angle = angle;
		reference = pivot;
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.save();
		// The pivot uses only the bounds' width and height, not their left and top, halved by
		// integer division: bounds 101 by 60 give a pivot of 50, 30.
		canvas.rotate(angle,
				reference.getBounds().width()/2,
				reference.getBounds().height()/2);
		super.draw(canvas);
		// Restoring undoes the rotation so later drawing on the canvas is not turned.
		canvas.restore();
	}
}
