/*
 * Drives OverlayActivity around a real activity and an AdOverlayInfoParcel whose listener counts
 * onClosed calls. JUnit builds a new test object for each test, so each test gets a fresh
 * activity, overlay and count.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import overlay.OverlayActivity;
import overlay.OverlayInfo;
import overlay.OverlayLifecycleListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayActivityTest {
    private static final String KEY = "com.google.android.gms.ads.internal.overlay.hasResumed";
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private final AdOverlayInfoParcel info = new AdOverlayInfoParcel();
    private final OverlayActivity overlay = new OverlayActivity(activity, info);
    private int closed;

    {
        info.i = new OverlayInfo(new Intent("show.ad"), null);
        info.k = new OverlayLifecycleListener() {
            public void onOverlayOpened() {}
            public void onPause() {}
            public void onResume() {}
            public void onUserLeaveHint() {}
            public void onClosed(int reason) {
                closed++;
            }
        };
    }

    @Test
    public void restoredOverlayThatHadResumedCloses() {
        Bundle saved = new Bundle();
        saved.putBoolean(KEY, true);
        // A saved state with KEY set to true must leave the host activity finishing.
        overlay.k1(saved);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeIsReportedOnce() {
        activity.finish();
        // With the activity already finishing, this call sequence, which calls y twice, must
        // report closing only once.
        overlay.a();
        overlay.L();
        overlay.y();
        overlay.y();
        assertEquals(1, closed);
    }

    @Test
    public void savesHasResumed() {
        overlay.w();
        Bundle out = new Bundle();
        // After w, the state written by f2 must hold KEY as true.
        overlay.f2(out);
        assertTrue(out.getBoolean(KEY));
    }
}
