/*
 * Sets its SoundManager's loaded flag when any sample finishes, ignoring status, so playback is
 * allowed after the first load.
 */
package app.game;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final SoundManager owner;

    public SoundLoadListener(SoundManager soundManager) {
        owner = soundManager;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        owner.loaded = true;
    }
}
