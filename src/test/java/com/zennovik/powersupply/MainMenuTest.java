/*
 * Robolectric tests drive a real MainMenuActivity through its buttons and back key and check what
 * it starts: the Mobile Ads start-up with its banner and interstitial, sign-in followed by the
 * leaderboard, the reset dialog, the share chooser, the store link, the double-back exit and the
 * privacy link. Before the ads tests, firstMenu clears the MobileAdsSettings singleton so that
 * start-up runs afresh. Sign-in tests write SignInStore's account directly and play results back
 * through the shadow activity. Several steps show their effect only after the main looper is
 * idled.
 */
package com.zennovik.powersupply;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.GameState;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAdsSettings;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.SignInIntents;
import com.google.android.gms.auth.api.signin.SignInStore;

import service.GamesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The main menu's services: ads start-up, sign-in and leaderboard, reset, share, rate, exit. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /** A main menu on an app whose ads have not been initialised yet. */
    static MainMenuActivity firstMenu(RequestConfiguration requestConfiguration) {
        // Resets the process-wide ads settings so the next MainMenuActivity finds the SDK neither
        // initialised nor initialising, with no manager. The given configuration is what start-up
        // reads, as the tests show by checking what reaches the manager.
        MobileAdsSettings ads = MobileAdsSettings.getInstance();
        // Both flags are cleared while ads.lock is held, so they change together for any code that
        // reads them under the same lock.
        synchronized (ads.lock) {
            ads.initializing = false;
            ads.initialized = false;
        }
        ads.manager = null;
        ads.requestConfiguration = requestConfiguration;
        // setupActivity runs the menu through create, start and resume, so its ads start-up has
        // already happened when this returns.
        return Robolectric.setupActivity(MainMenuActivity.class);
    }

    /**
     * Counts the log lines under a tag whose message begins with the prefix. A test can then
     * assert that something was logged exactly once, even when the full message carries more text.
     */
    static long logs(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }

    @Test
    public void firstMenuStartsAdsOnceAndShowsBannerAndLoadsInterstitial() {
        // The request configuration's first value is 1, and the test expects it to reach the
        // manager as field a.
        MainMenuActivity menu = firstMenu(new RequestConfiguration(1, -1));
        assertEquals(1, logs("c6.f", "Google Mobile Ads SDK Version: 22.3.0"));
        MobileAdsSettings ads = MobileAdsSettings.getInstance();
        assertTrue(ads.initialized);
        assertEquals(1, ads.manager.configuration.configuration.a);
        assertEquals(1, logs("AdsInitListener", "Mobile Ads initialized"));
        // The banner must be the first child of the bottomAd layout and must read "Ad".
        assertEquals("Ad", ((AdView) ((LinearLayout) menu.findViewById(R.id.bottomAd)).getChildAt(0)).getText().toString());
        assertNotNull(menu.adHelper.interstitial);

        // A second menu in the same process still counts the start-up message and the init
        // listener's message once each, and no listener is left waiting. So once the SDK is
        // initialised, start-up is not run again.
        Robolectric.setupActivity(MainMenuActivity.class);
        assertEquals(1, logs("Ads", "Initializing on calling thread"));
        assertEquals(1, logs("AdsInitListener", "Mobile Ads initialized"));
        assertTrue(ads.listeners.isEmpty());
    }

    @Test
    public void unsetRequestConfigurationIsNotForwarded() {
        // With both values at -1, start-up still completes, but the manager gets no configuration
        // at all.
        firstMenu(new RequestConfiguration(-1, -1));
        assertTrue(MobileAdsSettings.getInstance().initialized);
        assertNull(MobileAdsSettings.getInstance().manager.configuration);
    }

    @Test
    public void gamesButtonSignsInThenOpensTheLeaderboard() {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        // Clears the stored account so the first click takes the sign-in path instead of opening
        // the leaderboard.
        SignInStore.getInstance(menu).account = null;
        menu.findViewById(R.id.gamesBtn).performClick();
        // Robolectric resolves no activity for SignInIntents.ACTION here, so the menu starts the
        // intent whose action is NO_IMPL. That intent must carry request code 9001.
        IntentForResult signIn = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        assertEquals("com.google.android.gms.auth.NO_IMPL", signIn.intent.getAction());
        // A cancelled result must leave nobody signed in.
        shadowOf(menu).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertNull(GoogleSignIn.getLastSignedInAccount(menu));

        menu.findViewById(R.id.gamesBtn).performClick();
        signIn = shadowOf(menu).getNextStartedActivityForResult();
        // An OK result whose extras carry EXTRA_ACCOUNT "player" becomes the last signed-in
        // account, with id "player".
        shadowOf(menu).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra(SignInIntents.EXTRA_ACCOUNT, "player"));
        assertEquals("player", GoogleSignIn.getLastSignedInAccount(menu).id);

        // Now signed in, the click opens the leaderboard instead. The intent appears only after
        // the main looper idles, so it is started from posted work.
        menu.findViewById(R.id.gamesBtn).performClick();
        shadowOf(getMainLooper()).idle();
        Intent leaderboard = shadowOf(menu).getNextStartedActivity();
        assertEquals(GamesService.ACTION_SHOW_LEADERBOARD, leaderboard.getAction());
        // The leaderboard id extra must be the app's leaderboard string resource.
        assertEquals(menu.getString(R.string.leaderboard_power_supply_hight_score),
                leaderboard.getStringExtra(GamesService.EXTRA_LEADERBOARD_ID));
        // SignInStore is obtained through getInstance, so the account is cleared again to keep
        // later tests from starting signed in.
        SignInStore.getInstance(menu).account = null;
    }

    @Test
    public void signInUsesThePlainIntentWhereAnActivityTakesIt() {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        SignInStore.getInstance(menu).account = null;
        ResolveInfo signInApp = new ResolveInfo();
        signInApp.activityInfo = new ActivityInfo();
        signInApp.activityInfo.packageName = "signin";
        signInApp.activityInfo.name = "SignIn";
        // Registering an activity for the plain sign-in action makes that action resolvable, and
        // the menu then starts it rather than the NO_IMPL intent.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(SignInIntents.ACTION), signInApp);
        menu.findViewById(R.id.gamesBtn).performClick();
        assertEquals(SignInIntents.ACTION, shadowOf(menu).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void resetYesClearsProgressAndNoKeepsIt() {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        // A separate GameState on the same context, moved to level 2 with 5 energy taken off. This
        // object still sees the menu's reset afterwards.
        GameState state = new GameState(menu, 2, 7);
        state.completeLevel(1);
        state.addEnergy(-5);
        menu.findViewById(R.id.resetGameBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reset Game!", shadowOf(dialog).getTitle().toString());
        // No dismisses the dialog once the looper idles and leaves level 2 in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, state.getLevel());

        menu.findViewById(R.id.resetGameBtn).performClick();
        // Yes puts the state back at level 1 with START_ENERGY and 0 points, and confirms with a
        // toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, state.getLevel());
        assertEquals(GameState.START_ENERGY, state.getEnergy());
        assertEquals(0, state.getPoints());
        assertEquals("Reset succesfull !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheGameThroughAChooser() {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        menu.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Ask Friends", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Power Supply Puzzle", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.powersupply"));
    }

    @Test
    public void rateOpensTheStorePageOrStaysWithoutOne() {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        menu.findViewById(R.id.rateItBtn).performClick();
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.powersupply", rate.getDataString());
        // With no app for the store link, the tap leaves the menu running.
        shadowOf(menu.getApplication()).checkActivities(true);
        // checkActivities(true) makes starting an unresolvable intent throw, so this click passes
        // only if the menu handles that failure itself.
        menu.findViewById(R.id.rateItBtn).performClick();
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinFourSeconds() {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        // The first press only warns and records lastBackPressTime.
        menu.onBackPressed();
        assertEquals("Press back button once again to exit", ShadowToast.getTextOfLatestToast());
        // Moving the recorded time back 4100 ms puts the next press outside the four-second
        // window, so that press counts as a new first press. The press after it falls inside the
        // window and finishes the menu.
        menu.lastBackPressTime -= 4100;
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void privacyTextLinksToThePolicy() {
        TextView privacy = Robolectric.setupActivity(MainMenuActivity.class).findViewById(R.id.privacyPolicy);
        assertEquals("By running this application I agree to the privacy policy.", privacy.getText().toString());
        // The text is a Spanned whose first URLSpan holds the policy address. LinkMovementMethod
        // makes that span respond to taps.
        URLSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class);
        assertEquals("https://studio.example/app-privacy-policy-en", links[0].getURL());
        assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);
    }
}
