package l1

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** NotificationManagerCompat under the name the code calls: O(context).a() = areNotificationsEnabled(). */
class O(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    fun a(): Boolean = manager.areNotificationsEnabled()
}
