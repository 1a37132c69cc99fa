package ripple;

import android.content.res.ColorStateList;

/** Stand-in for Material Components' ripple colour helper: no colour means a clear ripple. */
public final class RippleColors {
    public static ColorStateList toRippleColor(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(0);
    }
}
