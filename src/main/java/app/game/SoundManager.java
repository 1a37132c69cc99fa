package app.game;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.zennovik.powersupply.R;

import java.util.HashMap;

public final class SoundManager {

    public static final String TAG = SoundManager.class.toString();
    public final SoundPool soundPool;

    public static SoundManager instance;

    public boolean loaded = false;
    public final float volume;

    public SoundManager(Activity activity) {
        // Every screen makes its own manager to replace the shared instance, whose pool is
        // released here.
        if (instance != null) {
            instance.soundPool.release();
        }
        Context context = activity.getBaseContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The music stream's level is read once as a fraction, so level 5 of 15 gives about 0.33
        // for both channels.
        volume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Hardware volume keys then adjust that same stream.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        HashMap<Integer, Integer> soundPoolMap = new HashMap<>();
        soundPoolMap.put(1, soundPool.load(context, R.raw.click, 1));
        soundPoolMap.put(2, soundPool.load(context, R.raw.correct, 1));
        soundPoolMap.put(3, soundPool.load(context, R.raw.incorrect, 1));
        soundPoolMap.put(4, soundPool.load(context, R.raw.congrat, 1));
        soundPoolMap.put(5, soundPool.load(context, R.raw.show_clue, 1));
        soundPoolMap.put(6, soundPool.load(context, R.raw.zip, 1));
        soundPoolMap.put(7, soundPool.load(context, R.raw.shuffle, 1));
        soundPoolMap.put(8, soundPool.load(context, R.raw.tap, 1));
    }

    public final void playSound(int soundId) {
        // Calls made before any load completes are dropped silently. soundId goes straight to
        // SoundPool.play as the sound ID.
        if (loaded) {
            Log.i(TAG, "!!!!!!!!!!!!!! playSound_1 !!!!!!!!!!");
            soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
        }
    }
}
