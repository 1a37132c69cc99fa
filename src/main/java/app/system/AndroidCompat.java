/*
 * Groups static calls to platform APIs that older Android releases lack: registerReceiver with
 * RECEIVER_NOT_EXPORTED (API 33), plus notification channels, JobInfo battery and storage
 * constraints and Canvas.clipOutRect (API 26). Each method passes its arguments to a single
 * platform call.
 */
package app.system;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import monitor.MonitorReceiver;
import receiver.LocalReceiver;

/**
 *  Thin wrappers around newer platform APIs.
 */
public abstract class AndroidCompat {

    public static Intent registerStickyReceiver(final Context ctx,
            final IntentFilter filter) {

        // A null receiver registers nothing; the call only returns the current sticky broadcast
        // matching filter, or null if there is none.
        return ctx.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerCustomReceiver(Context ctx, LocalReceiver receiver, IntentFilter filter) {

        // RECEIVER_NOT_EXPORTED keeps other apps from sending broadcasts to this receiver.
        ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverCompat(Context ctx, MonitorReceiver receiver, 
    IntentFilter filter) {

        ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
    
    public static void registerNotExportedReceiver(Context ctx, BroadcastReceiver receiver, IntentFilter filter) {

        ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    
    public static NotificationChannel createOfflineChannel() {
        final String name = "AdMob Offline Notifications";
        // getOfflineChannel looks up this same id, so the two must stay equal.
        final String channelId = "offline_notification_channel";
        // The channel takes effect only once passed to
        // NotificationManager.createNotificationChannel; IMPORTANCE_LOW shows notifications
        // without sound.
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresBatteryNotLow(flag);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresStorageNotLow(flag);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
        // Returns null when no channel with this id exists.
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel getOfflineChannel(NotificationManager nm) {
        return nm.getNotificationChannel("offline_notification_channel");
    }

    public static void hideBadge(NotificationChannel c) {
        c.setShowBadge(false);
    }
    
    public static void clipOutRect(Canvas canvas, RectF rect) {

        // Removes rect from the clip, so later drawing skips that area until the canvas state is
        // restored.
        canvas.clipOutRect(rect);
    }
}
