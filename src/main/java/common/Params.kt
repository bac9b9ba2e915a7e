package common

import android.content.Context
import androidx.work.WorkManager
import androidx.work.d_2

/**
 * WorkManager set-up and access. initialize hands the app's configuration (its worker factory) to
 * WorkManager once, at start; getWorkManager returns the instance it made.
 */
object Params {
    @JvmStatic
    fun initialize(context: Context, configuration: d_2) {
        WorkManager.initialize(context, configuration.configuration)
    }

    @JvmStatic
    fun getWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)
}
