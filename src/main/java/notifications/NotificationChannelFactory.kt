package notifications

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi
import app.main.PlatformCompat

/** The notification channel the app's own notifications go to. */
object NotificationChannelFactory {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(): NotificationChannel = PlatformCompat.createDefaultChannel()
}
