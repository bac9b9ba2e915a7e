package l1

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.Builder under the names the code uses: y holds the small icon and flags, e the
 * title, f the text, k the priority, g the tap intent; e(Bitmap) sets the large icon, d sets or
 * clears a notification flag and a() builds the notification from all of them.
 */
@Suppress("DEPRECATION")
class y_2(context: Context, channelId: String?) : NotificationCompat.Builder(context) {
    init {
        if (channelId != null) setChannelId(channelId)
    }

    val y = Notification()
    var e: CharSequence? = null
    var f: CharSequence? = null
    var k: Int = NotificationCompat.PRIORITY_DEFAULT
    var g: PendingIntent? = null

    fun e(icon: Bitmap?): y_2 {
        setLargeIcon(icon)
        return this
    }

    fun d(flag: Int, on: Boolean) {
        y.flags = if (on) y.flags or flag else y.flags and flag.inv()
    }

    fun a(): Notification {
        setSmallIcon(y.icon)
        setContentTitle(e)
        setContentText(f)
        setPriority(k)
        setContentIntent(g)
        return build().also { it.flags = it.flags or y.flags }
    }

    companion object {
        /** The text as a notification keeps it: cut to 5120 characters. */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? = if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
