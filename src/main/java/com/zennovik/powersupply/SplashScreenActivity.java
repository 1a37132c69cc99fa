package com.zennovik.powersupply;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.FullscreenActivity;
import app.game.TaskRunnable;

import util.AssetImageLoader;

public class SplashScreenActivity extends FullscreenActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		
		TextView tcr = findViewById(R.id.tcr);
		tcr.setText(R.string.copyright);
		
		ImageView imgLogo = findViewById(R.id.imgLogo);
		imgLogo.setImageDrawable(AssetImageLoader.loadDrawable(this, "zennovik.png"));
		
		Animation fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
		imgLogo.startAnimation(fadeAnimation);
		
		// new Handler() binds to the looper of the thread running onCreate, which is the main
		// thread, so TaskRunnable runs there after the 1500 ms delay.
		new Handler().postDelayed(new TaskRunnable(27, this), 1500);
	}

}
