/*
 * Subclasses get a GoogleSignInClient created in onCreate, so the field is null until
 * super.onCreate has run. onActivityResult always passes the result up first. Only request 9001
 * with RESULT_OK has its account extracted and written into the shared SignInStore. Cancelled
 * results and other requests leave the store unchanged.
 */
package base;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInIntents;
import com.google.android.gms.auth.api.signin.SignInStore;

import app.game.FullscreenActivity;

/**
 * A full-screen activity with a sign-in client. The result of the sign-in started for request
 * 9001 is kept in the sign-in store, where the games button reads it.
 */
public abstract class BaseGameActivity extends FullscreenActivity {
    public GoogleSignInClient googleSignInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googleSignInClient = new GoogleSignInClient(this, new GoogleSignInOptions());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001 && resultCode == RESULT_OK) {
            GoogleSignInAccount account = SignInIntents.getAccount(data);
            SignInStore store = SignInStore.getInstance(this);
            // The write holds the store instance's monitor, so readers that synchronize on the
            // same instance see the new account.
            synchronized (store) {
                store.account = account;
            }
        }
    }
}
