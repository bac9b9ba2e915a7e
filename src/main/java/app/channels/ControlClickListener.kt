package app.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The notification channel the backup sync posts its foreground notification on. */
object ControlClickListener {
    const val BACKUP_CHANNEL_ID = "backup_sync"

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(): NotificationChannel =
        NotificationChannel(BACKUP_CHANNEL_ID, "Backup", NotificationManager.IMPORTANCE_LOW)
}
