/*
 * Opens the named asset, decodes it with Drawable.createFromStream and closes the stream through
 * try-with-resources. Any IOException, including a missing file, yields null instead of
 * propagating.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class AssetImageLoader {

    /**
     * Returns the image stored under assets/name, or null when there is none.
     */
    public static Drawable loadDrawable(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return Drawable.createFromStream(in, name);
        } catch (IOException e) {
            return null;
        }
    }
}
