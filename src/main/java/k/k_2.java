package k;

import android.app.Activity;
import android.content.Intent;

import v4.OnSuccessListener;

/**
 * Success listener chosen by number (22: the leaderboard): starts the Intent it receives on its
 * activity.
 */
public final class k_2 implements OnSuccessListener {
    public final int a;
    public final Object b;

    public k_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Activity) b).startActivity((Intent) result);
    }
}
