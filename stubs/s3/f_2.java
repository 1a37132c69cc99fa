package s3;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the sign-in library's Intents. The sign-in activity answers with the account id
 * in the extra EXTRA_ACCOUNT.
 */
public final class f_2 {
    public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "account";
    public static final Logger a = new Logger("SignInIntents");

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION);
    }

    /** The account a sign-in result carries, or null. */
    public static GoogleSignInAccount b(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        return id == null ? null : new GoogleSignInAccount(id);
    }
}
