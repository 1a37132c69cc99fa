/*
 * Only stores a kind number and an activity; it has no behaviour of its own.
 */
package app.game;

import android.app.Activity;

/**
 * Holds the activity that a helper, chosen by number, works on (23: the main menu's sharing).
 */
public final class ShareHelper {
    public final int kind;
    public final Activity activity;

    public ShareHelper(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
