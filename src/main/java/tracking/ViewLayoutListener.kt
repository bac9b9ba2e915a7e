package tracking

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import com.google.firebase.firestore.core.a_2
import java.lang.ref.WeakReference

/**
 * Watches an activity's layout for suggested-event logging: on each global layout the hub a_2
 * (kind 13) attaches the click loggers to the views of the activity's window.
 */
class ViewLayoutListener(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    val activityReference = WeakReference(activity)
    private val handler = Handler(Looper.getMainLooper())

    override fun onGlobalLayout() {
        handler.post(a_2(this, 13))
    }
}
