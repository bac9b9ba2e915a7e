/*
 * Posts a promotional notification whose title and description come from the alarm intent. It is
 * shown only when PurchaseRedirector reports a target or PremiumManager reports premium, and
 * otherwise the broadcast does nothing. Tapping it opens MainActivity with an extra asking for the
 * purchase landing page, and each notification id gets its own channel.
 */
package com.galdeVik.pedro.gymWorkoutPlan.broadcast_;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import redirect.PurchaseRedirector;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

import premium.PremiumManager;

import purchasebase.PurchaseBaseActivity;

public class AlarmReceiverSale extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is id_notification, not the id_notificacao used by AlarmReceiver. It defaults
        // to 0 and only feeds the channel id, while request_code feeds the PendingIntent.
        int notificationId = intent.getIntExtra("id_notification", 0);
        int requestCode = intent.getIntExtra("request_code", 0);
        boolean hasTarget = PurchaseRedirector.instance.getTarget(context) != null;

        // PremiumManager is consulted only when there is no redirect target. Either condition
        // leads to the same call, and getStringExtra gives null for a missing title or
        // description.
        if (hasTarget) {
            showNotification(context, notificationId, requestCode,
                    intent.getStringExtra("title"), intent.getStringExtra("description"));
        } else if (PremiumManager.isPremium(context)) {
            showNotification(context, notificationId, requestCode,
                    intent.getStringExtra("title"), intent.getStringExtra("description"));
        }
    }

    private void showNotification(Context context, int notificationId, int requestCode, String title, String description) {
        // The notification id is appended to the channel id, for example 3 gives
        // notification_channel_sales3, so each id is a separate channel in the system settings.
        String NOTIFICATION_CHANNEL_ID = "notification_channel_sales" + notificationId;
        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent1 = new Intent(context, MainActivity.class);
        // MainActivity is told through this extra to show the purchase landing page. Unlike
        // AlarmReceiver, no title or description is forwarded.
        intent1.putExtra("show_purchase_landing_page", true);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Flags of 0 are passed here, unlike the FLAG_UPDATE_CURRENT that AlarmReceiver uses.
        PendingIntent contentIntent =
                PurchaseBaseActivity.instance.createPendingIntent(context, requestCode, intent1, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Every channel gets the same visible name, so channels for different ids look alike
            // in settings.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Promotional Notification", importance);
            notificationChannel.setDescription("Promotional Notification");

            if (notificationMgr != null) {
                notificationMgr.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        builder.g(true)
                .p(-1)
                .J(System.currentTimeMillis())
                .D(R.drawable.ic_stat_onesignal_default)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_onesignal_large_icon_default))
                .G(title)
                .o(title)
                .setStyle(new NotificationCompat.BigTextStyle().h(description))
                .n(description)
                .l("")
                .m(contentIntent);
        // Notification id 1 is shared with AlarmReceiver, so a promotional notification and a
        // reminder replace each other.
        if (notificationMgr != null) notificationMgr.notify(1, builder.b());
    }
}
