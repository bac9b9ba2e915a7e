/*
 * Shows a promotional notification when an alarm broadcast arrives, but only while
 * SaleChecker.isSaleActive returns true. Title and description come from the intent's extras.
 * Tapping the notification opens MainActivity with "show_purchase_landing_page" set to true.
 */
package com.galdeVik.pedro.gymWorkoutPlan.broadcast;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.billing.sale.SaleChecker;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

public class AlarmReceiverSale extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Defaults to 0 and only feeds the channel id, so id 3 yields channel
        // "notification_channel_sales3", one channel per id.
        int idNotificacao = intent.getIntExtra("id_notification", 0);
        int requestCode = intent.getIntExtra("request_code", 0);

        // When no sale is active the broadcast is dropped and nothing is posted.
        if (SaleChecker.isSaleActive(context)) {
            // getStringExtra returns null for a missing extra, and such a null is passed through
            // unchanged.
            showNotification(context, idNotificacao, requestCode, intent.getStringExtra("title"), intent.getStringExtra("description"));
        }
    }

    private void showNotification(Context context, int idNotificacao, int requestCode, String titulo, String description) {

        String channelId = "notification_channel_sales" + idNotificacao;

        NotificationManager notificationManager;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int notfication_importarce = NotificationManager.IMPORTANCE_DEFAULT;

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("show_purchase_landing_page", true);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // With flags 0, an existing PendingIntent with the same request code and matching intent
        // is returned as it is, with its original extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, notificationIntent, 0);

        String channelDescription = "Promotional Notification";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, notfication_importarce);
            notificationChannel.setDescription(channelDescription);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.g(true);
        builder.p(-1);
        builder.J(System.currentTimeMillis());
        builder.D(R.drawable.ic_stat_onesignal_default);
        builder.v(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_onesignal_large_icon_default));
        builder.G(titulo);
        builder.o(titulo);
        NotificationCompat.c bigPictureStyle = new NotificationCompat.c();
        bigPictureStyle.h(description);
        builder.F(bigPictureStyle);
        builder.n(description);
        builder.l("");
        builder.m(pendingIntent);
        if (notificationManager != null) {
            // Uses the same fixed id 1 as the reminder notifications, so one replaces the other.
            notificationManager.notify(1, builder.b());
        }
    }
}
