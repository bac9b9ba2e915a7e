package channels

import android.app.Notification
import android.app.NotificationChannel
import androidx.annotation.RequiresApi

/** Settings the app applies to a notification channel before creating it (API 26+). */
@RequiresApi(26)
object ChannelConfigurator {
    @JvmStatic
    fun enableBadge(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }

    @JvmStatic
    fun setPublicVisibility(channel: NotificationChannel) {
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
