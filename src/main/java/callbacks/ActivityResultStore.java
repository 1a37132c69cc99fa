/*
 * An app-wide static map; the game screen falls back to it when its hub has no callback for a
 * request code.
 */
package callbacks;

import java.util.HashMap;

/**
 * Request code to the ActivityResultCallback registered for the whole app. Read and written
 * under the ActivityResultStore class lock.
 */
public final class ActivityResultStore {
    public static final HashMap callbacks = new HashMap();
}
