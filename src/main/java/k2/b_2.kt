package k2

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object b_2 {
    /** The app's in-process broadcast manager. */
    @JvmStatic
    fun a(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
}
