package app.permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionRequester {
    /** Asks for [permissions]; the answer comes to the activity's result callback under [requestCode]. */
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
