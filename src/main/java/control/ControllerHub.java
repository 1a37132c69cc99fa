/*
 * Created for each activity. Its callbackManager is final and made with the hub, while listener
 * stays null until a screen assigns it.
 */
package control;

import android.app.Activity;

/**
 * Holds the game screen's listener and the callbacks waiting for its activity results.
 */
public final class ControllerHub {
    public final Activity activity;
    public BoardActionListener listener;
    public final CallbackManager callbackManager = new CallbackManager();

    public ControllerHub(Activity activity) {
        this.activity = activity;
    }
}
