/*
 * Keeps the window in immersive sticky fullscreen with the status and navigation bars hidden.
 * onCreate applies the flags and installs a FullscreenListener that reapplies them when the bars
 * return. onWindowFocusChanged posts this activity as a Runnable on handler, so run reapplies them
 * 300 ms after focus comes back. onStop removes the pending post, and onDestroy removes the
 * listener and shows the bars again.
 */
package app.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

/**
 * Base {@link android.app.Activity} that keeps the screen in immersive fullscreen mode.
 */
public abstract class FullscreenActivity extends Activity implements Runnable {
	/**
	 * Created in the constructor, so it posts to the looper of the thread that builds the
	 * activity.
	 */
	public final Handler handler;

	public FullscreenActivity() {
		handler = new Handler();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Closes the activity when the app runs under another package name.
		if (!this.getPackageName().equalsIgnoreCase("com.zennovik.powersupply")){

		// finish() only requests the close; the rest of onCreate still runs.
		finish();
		}
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_FULLSCREEN);

		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenListener(this));
		
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		

		}
	 

	@Override
	public final void onStop() {
		// Drops a pending run so the flags are not applied after the activity stops.
		handler.removeCallbacks(this);
		super.onStop();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		// Removing first leaves at most one pending post, however often focus changes.
		handler.removeCallbacks(this);
		if (hasFocus) handler.postDelayed(this, 300);
	}

	@Override
	public final void run() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_FULLSCREEN);
	}


	
}
