/*
 * Main menu that starts the Mobile Ads SDK, sets up sound, ads and sharing, and routes each button
 * tap. Ads start-up first logs an SDK version parsed from a literal. It then registers an
 * AdsInitListener with the shared MobileAdsSettings, and only the caller that switches it to
 * initializing runs the setup. The three mode buttons open GridSizeMenuActivity with game_mode 1,
 * 2 or 3. The games button either opens a leaderboard through the games client or starts sign-in
 * with the inherited googleSignInClient, and back needs two presses within four seconds to exit.
 */
package com.zennovik.powersupply;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.game.ResetDialogListener;
import app.game.ShareHelper;
import app.game.SoundManager;
import app.game.StartIntentListener;

import ads.AdManager;
import ads.AdsInitListener;

import base.BaseGameActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InitializationCallback;
import com.google.android.gms.ads.InitializationTask;
import com.google.android.gms.ads.MobileAdsSettings;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.RequestConfigurationParcel;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInIntents;
import com.google.android.gms.auth.api.signin.SignInModes;
import com.google.android.gms.auth.api.signin.SignInStore;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.pe;
import com.google.android.gms.internal.ads.wr;

import api.GoogleApi;

import games.GamesClient;
import games.GamesOptions;
import games.GamesOptionsBuilder;
import games.GetIntentTask;

import logging.AdsLog;

import settings.AdsSettings;

import tasks.ExecutorSuccessListener;
import tasks.Task;
import tasks.TaskExecutors;

import util.AssetImageLoader;

public class MainMenuActivity extends BaseGameActivity implements View.OnClickListener {
	
	public AdManager adHelper;
	
	public ShareHelper shareHelper;
	
	public Toast lastToast;
	
	/**
	 * Time of the last back press that showed the exit hint; starting at 0 makes the first press
	 * show it.
	 */
	public long lastBackPressTime = 0L;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		
		//Init Mobile Ads
		StringBuilder versionMessage = new StringBuilder("Google Mobile Ads SDK Version: ");
		MobileAdsSettings.getInstance();
		// TextUtils.split treats its second argument as a regular expression, hence the escaped
		// dot. Three dot-separated integers become the VersionInfo, while a part count other than
		// three, or a non-numeric part, falls back to 0.0.0.
		String[] versionParts = TextUtils.split("22.3.0", "\\.");
		VersionInfo sdkVersion;
		if (versionParts.length != 3) {
			sdkVersion = new VersionInfo(0, 0, 0);
		} else {
			try {
				sdkVersion = new VersionInfo(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]), Integer.parseInt(versionParts[2]));
			} catch (NumberFormatException e) {
				sdkVersion = new VersionInfo(0, 0, 0);
			}
		}
		// The logged line is the prefix followed by the VersionInfo's string form.
		Log.d("c6.f", versionMessage.append(sdkVersion).toString());
		
		AdsInitListener initListener = new AdsInitListener();
		MobileAdsSettings adsSettings = MobileAdsSettings.getInstance();
		boolean startInitialization = false;
		// Under adsSettings.lock, only the caller that sets initializing gets
		// startInitialization; while it is set, later listeners are just added to listeners, and
		// once initialized is set, getInitializationStatus() is called instead.
		synchronized (adsSettings.lock) {
			if (adsSettings.initializing) {
				adsSettings.listeners.add(initListener);
			} else if (!adsSettings.initialized) {
				adsSettings.initializing = true;
				adsSettings.listeners.add(initListener);
				startInitialization = true;
			} else {
				adsSettings.getInitializationStatus();
			}
		}
		// The setup itself runs after the first lock is released, under adsSettings.setupLock.
		if (startInitialization) {
			synchronized (adsSettings.setupLock) {
				try {
					adsSettings.connect(this);
					adsSettings.manager.setInitializationCallback(new InitializationCallback(adsSettings));
					adsSettings.manager.setAdapterCreator(new el());
					RequestConfiguration requestConfiguration = adsSettings.requestConfiguration;
					// The configuration parcel is sent only when requestConfiguration.a or
					// requestConfiguration.b differs from -1. A failure there is logged without
					// stopping the rest of the setup.
					if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
						try {
							adsSettings.manager.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
						} catch (RemoteException e) {
							AdsLog.error("Unable to set request configuration parcel.", e);
						}
					}
				} catch (RemoteException e) {
					// A RemoteException from connect or the manager calls is only logged. pe.a and
					// the initialization below still run because they sit outside this try.
					AdsLog.warning("MobileAdsSettingManager initialization failed", e);
				}
				pe.a(this);
				// The first branch whose condition pair is true wins, and both branches also need
				// the pe.Q8 setting. The first hands an InitializationTask built with 0 to
				// wr.a.execute, the second one built with 1 to wr.b.execute. Otherwise
				// initialization completes synchronously on this thread while setupLock is held.
				if ((Boolean) of.a.k() && (Boolean) AdsSettings.instance.flags.get(pe.Q8)) {
					AdsLog.debug("Initializing on bg thread");
					wr.a.execute(new InitializationTask(adsSettings, this, 0));
				} else if ((Boolean) of.b.k() && (Boolean) AdsSettings.instance.flags.get(pe.Q8)) {
					wr.b.execute(new InitializationTask(adsSettings, this, 1));
				} else {
					AdsLog.debug("Initializing on calling thread");
					adsSettings.completeInitialization(this);
				}
			}
		}
		
		ImageView imgLogo = findViewById(R.id.imgLogo);
		// The logo is decoded from the app's assets rather than from a drawable resource.
		imgLogo.setImageDrawable(AssetImageLoader.loadDrawable(this, "logo.png"));
		
		shareHelper = new ShareHelper(23, this);
		
		//Init Sound
		SoundManager.instance = new SoundManager(this);
		
		//Init Ads
		adHelper = new AdManager(this);
		adHelper.loadInterstitial();
		AdView banner = new AdView(this);
		LinearLayout bottomAdLayout = findViewById(R.id.bottomAd);
		bottomAdLayout.addView(banner);
		adHelper.loadBanner(banner);
		
		View normalLevelBtn = findViewById(R.id.normalBtn);
		normalLevelBtn.setOnClickListener(this);
		
		View timeAttackBtn = findViewById(R.id.timeAttachBtn);
		timeAttackBtn.setOnClickListener(this);
		
		View stepLimitBtn = findViewById(R.id.stepLimitBtn);
		stepLimitBtn.setOnClickListener(this);
		
		View resetGameBtn = findViewById(R.id.resetGameBtn);
		resetGameBtn.setOnClickListener(this);
		
		View shareBtn = findViewById(R.id.shareBtn);
		shareBtn.setOnClickListener(this);
		
		View rateItBtn = findViewById(R.id.rateItBtn);
		rateItBtn.setOnClickListener(this);
		
		View gamesBtn = findViewById(R.id.gamesBtn);
		gamesBtn.setOnClickListener(this);
		
		TextView privacy = findViewById(R.id.privacyPolicy);
		// Html.fromHtml turns the anchor into a link span, and LinkMovementMethod is what makes
		// that span respond to taps inside the TextView.
		privacy.setText(Html.fromHtml("By running this application I agree to the <a href='https://studio.example/app-privacy-policy-en'>privacy policy</a>."));
		privacy.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	@Override
	public final void onBackPressed() {
		
		// Worked example: with lastBackPressTime 0, a press at 10000 ms shows the hint and records
		// 10000. A press at 12000 ms fails the check (10000 is not below 8000) and exits. A press
		// at 15000 ms instead passes it (10000 < 11000) and shows the hint again.
		if (lastBackPressTime < System.currentTimeMillis() - 4000L) {
			lastToast = Toast.makeText(this, "Press back button once again to exit", Toast.LENGTH_LONG);
			lastToast.show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			
			// Cancelling hides a hint still on screen from the previous press.
			if (lastToast != null) {
				lastToast.cancel();
			}
			
			// This exit path releases the shared sound pool.
			SoundManager.instance.soundPool.release();
			finish();
			
			super.onBackPressed();
		}
		
	}

	@Override
	public void onClick(View view) {
		// The branches are independent ifs; distinct view ids mean one tap runs at most one of
		// them.
		int viewId = view.getId();
		
		if (viewId == R.id.normalBtn) {
			SoundManager.instance.playSound(1);
			
			Intent intent = new Intent(this, GridSizeMenuActivity.class);
			// The mode values 1, 2 and 3 pass through GridSizeMenuActivity to LevelScreenActivity,
			// which gives mode 1 its own level count.
			intent.putExtra("game_mode", 1);
			this.startActivity(intent);
		}
		
		if (viewId == R.id.timeAttachBtn) {
			SoundManager.instance.playSound(1);
			
			Intent intent = new Intent(this, GridSizeMenuActivity.class);
			intent.putExtra("game_mode", 2);
			this.startActivity(intent);
		}
		
		if (viewId == R.id.stepLimitBtn) {
			SoundManager.instance.playSound(1);
			
			Intent intent = new Intent(this, GridSizeMenuActivity.class);
			intent.putExtra("game_mode", 3);
			this.startActivity(intent);
		}
		
		if (viewId == R.id.resetGameBtn) {
			SoundManager.instance.playSound(1);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Reset Game!");
			builder.setMessage("Your saved level and score will be deleted ?");
			// Both dialog buttons use ResetDialogListener, told apart only by its second argument.
			builder.setPositiveButton("Yes", new ResetDialogListener(this, 0));
			builder.setNegativeButton("No", new ResetDialogListener(this, 1));
			builder.show();
		}
		
		if (viewId == R.id.gamesBtn) {
			SoundManager.instance.playSound(1);
			
			SignInStore signInStore = SignInStore.getInstance(this);
			
			boolean isSignedIn;
			// The signed-in state is read under the signInStore lock and is true when its account
			// is non-null.
			synchronized (signInStore) {
				isSignedIn = signInStore.account != null;
			}
			if (isSignedIn) {
				// Open the leaderboard with the signed-in account
				GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(this);
				// A null account from getLastSignedInAccount is turned into a NullPointerException
				// with a named message rather than passed on to the games client.
				if (signInAccount == null) {
					throw new NullPointerException("GoogleSignInAccount must not be null");
				}
				// The games client is built from the account plus fixed popup view flags. Running
				// GetIntentTask asks it for the leaderboard intent named by the string resource.
				GamesOptionsBuilder builder = new GamesOptionsBuilder(0);
				builder.account = signInAccount;
				builder.popupViewFlags = 1052947;
				GamesOptions gamesOptions = builder.build();
				GoogleApi gamesClient = new GamesClient(this, gamesOptions);
				String leaderboardId = getString(R.string.leaderboard_power_supply_hight_score);
				Task getIntentTask = gamesClient.run(0, new GetIntentTask(leaderboardId));
				StartIntentListener onIntentReady = new StartIntentListener(22, this);
				// The wrapper makes StartIntentListener receive the intent on the main thread. It
				// is registered on the task before deliverResult is called, so it is already in
				// the list when delivery runs.
				ExecutorSuccessListener successListener = new ExecutorSuccessListener(TaskExecutors.MAIN_THREAD, onIntentReady);
				getIntentTask.listeners.add(successListener);
				getIntentTask.deliverResult();
			} else {
				// Not signed in yet: start the sign-in flow
				GoogleSignInClient signInClient = googleSignInClient;
				// signInClient.signInMode() is a 1-based index into SignInModes.values; mode 1 sets the APPAUTH_SIGN_IN
				// action, mode 2 keeps the plain intent, and any other value sets NO_IMPL.
				int signInMode = SignInModes.values[signInClient.signInMode() - 1];
				GoogleSignInOptions signInOptions = signInClient.options;
				Context context = signInClient.context;
				Intent signInIntent;
				switch (signInMode) {
				case 1:
					SignInIntents.logger.log("getFallbackSignInIntent()");
					signInIntent = SignInIntents.getSignInIntent(context, signInOptions);
					signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
					break;
				case 2:
					signInIntent = SignInIntents.getSignInIntent(context, signInOptions);
					break;
				default:
					SignInIntents.logger.log("getNoImplementationSignInIntent()");
					signInIntent = SignInIntents.getSignInIntent(context, signInOptions);
					signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
					break;
				}
				// The sign-in screen's outcome comes back through onActivityResult with request
				// code 9001.
				startActivityForResult(signInIntent, 9001);
			}
		}
		
		if (viewId == R.id.rateItBtn) {
			String uri = "market://details?id=com.example.powersupply";
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			try {
				this.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// With no app for the store link, the tap does nothing
			}
		}
		
		if (viewId == R.id.shareBtn) {
			try {
				// An ACTION_SEND intent of type text/plain, wrapped in a chooser, lets the user
				// pick any app that accepts shared text. It is started through
				// shareHelper.activity.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Power Supply Puzzle");
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						"\nThis is Awesome puzzle game in the world!\n\nhttps://play.google.com/store/apps/details?id=com.example.powersupply \n\n");
				shareHelper.activity.startActivity(Intent.createChooser(shareIntent, "Ask Friends"));
			} catch (Exception e) {
				// Sharing failures are ignored
			}
		}
	}

}
