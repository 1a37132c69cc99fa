package themes;

import android.util.TypedValue;
import android.view.View;

/** Stand-in for Material Components' colour helper: a colour attribute of the view's theme. */
public final class ThemeColors {
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        // Unresolved attributes give 0; MaterialColors throws.
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
