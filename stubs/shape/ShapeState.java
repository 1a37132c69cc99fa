package shape;

import android.content.res.ColorStateList;

/** Stand-in for Material Components' shape drawable state: the stroke. */
public final class ShapeState {
    public float strokeWidth;
    public ColorStateList strokeColor;
}
