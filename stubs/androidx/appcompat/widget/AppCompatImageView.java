package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for AppCompat's image view (served only as an AAR): a plain ImageView. */
public class AppCompatImageView extends ImageView {
    /**
     * This stub offers only this constructor, while AppCompat's class also takes (Context) alone
     * and a style argument.
     */
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
