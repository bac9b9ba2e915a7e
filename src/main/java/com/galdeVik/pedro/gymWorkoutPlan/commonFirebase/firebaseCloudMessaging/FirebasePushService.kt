/*
 * Turns an incoming push message that carries a notification block into a system notification. The
 * sender's title and body are used as they are, an optional image is downloaded, and on API 26 and
 * above a notification channel is found or created. The layout depends on whether an image URL was
 * sent, and a tap opens MainActivity with the sender's click action. Every notification is posted
 * under id 0, so a new push replaces the one before.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonFirebase.firebaseCloudMessaging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import app.main.PlatformCompat

import com.google.android.gms.internal.ads.c_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity

import java.net.URL


class FirebasePushService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Data-only messages stop here, which is why the later `!!` accesses on `notification`
        // cannot throw.
        if (message.notification == null) return
        val title = message.notification!!.title
        val text = message.notification!!.body
        val imageUri = if (message.notification!!.imageUrl == null) null
        else message.notification!!.imageUrl.toString()
        val clickAction = message.notification!!.clickAction

        // The download runs on the same thread, inside this callback. Any exception (bad URL,
        // network or IO) gives a null bitmap instead of dropping the notification, and
        // `decodeStream` can also return null for data it cannot decode.
        val bitmap = imageUri?.let {
            try {
                val url = URL(it)
                url.openConnection().getInputStream().use { stream -> BitmapFactory.decodeStream(stream) }
            } catch (e: Exception) {
                null
            }
        }

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder
        // Notification channels only exist from API 26, so older devices get a builder with no
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // reuse the existing channel, create it only when missing
            var channel = c_2.e(manager)
            if (channel == null) {
                val name = getString(R.string.app_name)
                PlatformCompat.doNothing()

                channel = PlatformCompat.createAvailabilityChannel(name)
                manager.createNotificationChannel(channel)
            }
            builder = NotificationCompat.Builder(applicationContext, channel.id)
        } else {
            builder = NotificationCompat.Builder(applicationContext)
        }

        //create notification
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setSmallIcon(R.drawable.notification_icon1)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setAutoCancel(true)
        builder.setOnlyAlertOnce(true)

        //check imageUrl
        if (imageUri != null) {
            // The style is chosen by whether a URL was sent, not by whether the download worked. A
            // failed download still gets `BigPictureStyle`, but with a null picture.
            builder.setLargeIcon(bitmap)
            val style = NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap ?: (null))
                .bigLargeIcon(null as Bitmap?)
            builder.setStyle(style)
        } else {
            val style = NotificationCompat.BigTextStyle()
                .bigText(text)
            builder.setStyle(style)
        }

        val promotionModel = MainActivity.promotionModel
        val intent = Intent(applicationContext, MainActivity::class.java)
        // Using `CLEAR_TASK` together with `NEW_TASK` starts MainActivity in a fresh task and
        // discards the activities already in it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (clickAction != null) intent.action = clickAction

        // Request code 0 with `FLAG_UPDATE_CURRENT` makes every push share one PendingIntent, and
        // the latest push replaces its action. Apps targeting Android 12 or later must state
        // whether a PendingIntent is mutable.
        val pi = PendingIntent.getActivity(
            applicationContext, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pi)
        val notification = builder.build()
        manager.notify(0, notification)
    }
}
