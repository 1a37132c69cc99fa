/*
 * Holds a per-instance map keyed by request code, created once with each ControllerHub.
 */
package control;

import java.util.HashMap;

/**
 * Request code to the callbacks.ActivityResultCallback that takes that result.
 */
public final class CallbackManager {
    public final HashMap callbacks = new HashMap();
}
