package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows one activity while it is recreated through its activity thread: records whether it started
 * and whether it was destroyed, and the relaunch token handed over once the relaunch is queued.
 */
class LifecycleCallbacks(private var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    @Volatile
    var currentlyRecreatingToken: Any? = null
    var started = false
    var destroyed = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (this.activity === activity) started = true
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        }
    }
}
