package l1

import android.app.Notification
import android.app.Service
import androidx.core.app.ServiceCompat

/** Foreground start of a service under the name the code uses (androidx ServiceCompat). */
object i_2 {
    @JvmStatic
    fun f(service: Service, id: Int, notification: Notification, foregroundServiceType: Int) =
        ServiceCompat.startForeground(service, id, notification, foregroundServiceType)
}
