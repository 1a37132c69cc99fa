/*
 * Drives an ad overlay inside a host Activity, forwarding the host's lifecycle callbacks to
 * listeners held in AdOverlayInfoParcel. k1 runs setup: it exits early if there are no overlay
 * details or the saved state shows the overlay already resumed. It fires the open callbacks only
 * on a fresh start and finishes the activity unless AdLauncher.launch succeeds. w marks the first
 * resume and finishes on a second; f2 saves that flag for k1 to read. a, L and y each route
 * through finishOnce once the activity is finishing.
 */
package overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.h50;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.pe;

import launch.AdLauncher;
import settings.AdClickListener;
import settings.AdsSettings;
import wrapper.WrappedObject;

public final class OverlayActivity extends mn {
    public final Activity activity;
    public final AdOverlayInfoParcel overlayInfo;
    public boolean isInitialized = false;
    public boolean hasResumed = false;
    /**
     * Guards finishOnce so onClosed fires at most once even though several callbacks can reach it.
     */
    public boolean isFinished = false;

    public OverlayActivity(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.overlayInfo = overlayInfo;
        this.activity = activity;
    }

    @Override
    public final void k1(Bundle bundle) {
        boolean flagEnabled = ((Boolean) AdsSettings.instance.flags.get(pe.B7)).booleanValue();
        // Window features must be requested before content is added. isInitialized, set by z,
        // suppresses the request afterwards.
        if (flagEnabled && !isInitialized) {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        boolean resumedBefore = false;
        if (bundle != null) {
            resumedBefore = bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        }
        AdOverlayInfoParcel info = this.overlayInfo;
        if (info == null) {
            activity.finish();
            return;
        }
        // A restored bundle with hasResumed true means the overlay was already shown, so the
        // activity closes instead of relaunching.
        if (resumedBefore) {
            activity.finish();
            return;
        }
        // Open callbacks run only when there is no saved bundle; on a restored start they are
        // skipped.
        if (bundle == null) {
            AdClickListener clickListener = info.j;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }

            h50 eventListener = info.D;
            if (eventListener != null) {
                eventListener.w();
            }

            if (activity.getIntent() != null) {
                // A missing extra defaults to true, so the callback fires unless the intent
                // explicitly sets it false.
                if (activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                    OverlayLifecycleListener listener = info.k;
                    if (listener != null) {
                        listener.onOverlayOpened();
                    }
                }
            }
        }
        // info.i is dereferenced without a null check, so overlay details that reach this point
        // must carry it.
        OverlayInfo intentInfo = info.i;
        if (AdLauncher.launch(activity, intentInfo, info.q, intentInfo.stateListener)) {

            return;
        }
        activity.finish();
    }


    @Override
    public final void a() {
        OverlayLifecycleListener listener = this.overlayInfo.k;
        if (listener != null) {
            listener.onPause();
        }
        // The listener hears the pause first, so onPause precedes onClosed when both happen in one
        // call.
        if (this.activity.isFinishing()) {
            finishOnce();
        }
    }

    @Override
    public final void L() {
        if (this.activity.isFinishing()) {
            finishOnce();
        }
    }


    @Override
    public final void p() {
        OverlayLifecycleListener listener = this.overlayInfo.k;
        if (listener != null) {
            listener.onUserLeaveHint();
        }
    }

    @Override
    public final void y() {
        if (this.activity.isFinishing()) {
            finishOnce();
        }
    }

    @Override
    public final void z() {
        this.isInitialized = true;
    }

    @Override
    public final void E() {
    }

    @Override
    public final void R0(int i, int i2, Intent intent) {
    }


    @Override
    public final void x() {
    }

    @Override
    public final void f2(Bundle bundle) {
        // Saved so that k1 in a recreated activity sees the overlay was already resumed and
        // finishes.
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.hasResumed);
    }


    @Override
    public final void w() {
        // A second resume finishes the activity rather than reopening the overlay, and the
        // listener is not notified again.
        if (this.hasResumed) {
            this.activity.finish();
            return;
        }
        this.hasResumed = true;
        OverlayLifecycleListener listener = this.overlayInfo.k;
        if (listener != null) {
            listener.onResume();
        }
    }


    @Override
    public final void e2(int i, String[] strArr, int[] iArr) {
    }

    @Override
    public final void r1(WrappedObject wrapped) {
    }

    @Override
    public final void t() {
    }

    @Override
    public final boolean s0() {
        return false;
    }

    /**
     * Synchronized together with isFinished, so repeated or concurrent calls from a, L and y
     * notify onClosed only once.
     */
    public final synchronized void finishOnce() {
        if (!this.isFinished) {
            OverlayLifecycleListener listener = this.overlayInfo.k;
            if (listener != null) {
                listener.onClosed(4);
            }
            this.isFinished = true;
        }
    }
}
