package base;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.game.FullscreenActivity;

import r3.a_2;

import s3.f_2;
import s3.j_2;

/**
 * A full-screen activity with a sign-in client. The result of the sign-in started for request
 * 9001 is kept in the sign-in store, where the games button reads it.
 */
public abstract class BaseGameActivity extends FullscreenActivity {
    public a_2 googleSignInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googleSignInClient = new a_2(this, new GoogleSignInOptions());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001 && resultCode == RESULT_OK) {
            GoogleSignInAccount account = f_2.b(data);
            j_2 store = j_2.b(this);
            synchronized (store) {
                store.b = account;
            }
        }
    }
}
