/*
 * init fills a 14-slot array once and ignores later calls. Slot 0 stays empty so that image
 * numbers match slot numbers. getImage may only be called after init and returns a fresh copy
 * built from the shared constant state.
 */
package core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import util.AssetImageLoader;

/**
 * The game's image table, read once from assets/images/1.png to 13.png: 1 to 8 are the tile
 * pieces (the lower number of each pair powered), 9 and 10 the bulb on and off, 11 the power
 * source, 12 and 13 the unlocked and locked level icons.
 */
public final class AppInitializer {

    public static Drawable[] images;

    public static void init(Context context) {
        if (images != null) {
            return;
        }
        Drawable[] table = new Drawable[14];
        for (int i = 1; i < table.length; i++) {
            // A missing asset leaves its slot null, because loadDrawable returns null instead of
            // throwing.
            table[i] = AssetImageLoader.loadDrawable(context, "images/" + i + ".png");
        }
        // images stays null until every slot has been read, so the null check at the top only
        // skips a finished table.
        images = table;
    }

    /**
     * Each call gives a drawable of its own, so tiles that show the same image keep their own
     * bounds.
     */
    public static Drawable getImage(int n) {
        return images[n].getConstantState().newDrawable();
    }
}
