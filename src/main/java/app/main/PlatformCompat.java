/*
 * Static wrappers that each make one platform call. They reset or set colour space fields on
 * BitmapFactory.Options, adjust autofill and text justification, register broadcast receivers with
 * different export and permission options, and create or look up notification channels by fixed
 * ids.
 */
package app.main;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class PlatformCompat {

    /**
     * A null inPreferredColorSpace lets the decoder pick the colour space again;
     * setPreferredColorSpace below sets a specific one.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void doNothing() {
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void disableAutofill(EditText target) {
        target.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void setInterWordJustification(TextView view) {
        view.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }

    /**
     * Only senders holding the billing broadcast permission can reach this receiver; the null
     * scheduler means onReceive runs on the main thread.
     */
    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(
                receiver,
                filter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST",
                null,
                flags
        );
    }

    /**
     * With a null receiver nothing is registered; the call only returns the current sticky intent
     * that matches the filter, or null.
     */
    public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * RECEIVER_NOT_EXPORTED stops other apps from sending broadcasts to this receiver.
     */
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The flags are passed through unchanged, so the caller decides whether the receiver is
     * exported.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("my_channel_id_01", "Gym WP Updated", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * getNotificationChannel returns null when no channel with this id exists yet, which callers
     * can test before building one with createAvailabilityChannel under the same id.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Unlike the other channel factories, which fix IMPORTANCE_HIGH, this one takes the importance
     * from the caller.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * Channel settings such as badges only take effect if applied before the channel is created
     * with the manager.
     */
    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

}
