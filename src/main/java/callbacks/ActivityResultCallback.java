/*
 * Receives an activity result's Intent, which may be null, followed by its result code.
 */
package callbacks;

import android.content.Intent;

public interface ActivityResultCallback {
    void onResult(Intent data, int resultCode);
}
