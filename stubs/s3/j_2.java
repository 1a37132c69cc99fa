package s3;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Stand-in for the sign-in library's store: b is the signed-in account, read under its lock. */
public final class j_2 {
    private static j_2 instance;

    public GoogleSignInAccount b;

    public static synchronized j_2 b(Context context) {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }
}
