package e2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import s3.j_2;

/** Stand-in for the sign-in library's account lookup. */
public final class c_2 {
    public static GoogleSignInAccount u(Context context) {
        j_2 store = j_2.b(context);
        synchronized (store) {
            return store.b;
        }
    }
}
