package x2;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the Mobile Ads SDK's banner view: it loads at once and shows the word "Ad". */
public final class h_2 extends TextView {
    public h_2(Context context) {
        super(context);
    }

    public final void loadAd() {
        setText("Ad");
    }
}
