package r3;

import android.content.Context;
import android.content.Intent;

import s3.f_2;

/**
 * Stand-in for the sign-in library's client: a is the context, d the options. e() is its mode,
 * a 1-based index into d_2.a: 2 (the plain sign-in Intent) when an activity takes that Intent,
 * else 3 (no implementation).
 */
public final class a_2 {
    public final Context a;
    public final Object d;

    public a_2(Context context, Object options) {
        a = context;
        d = options;
    }

    public final int e() {
        return a.getPackageManager().resolveActivity(new Intent(f_2.ACTION), 0) != null ? 2 : 3;
    }
}
