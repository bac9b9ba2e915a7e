/*
 * Runs a given runnable on the next draw of the activity's decor view and then stops listening.
 * execute stores the runnable and forces a draw. onDraw runs it and schedules listener removal
 * once reporting is done or the deadline passes, and run performs that removal.
 */
package app.callbacks2

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import com.google.firebase.firestore.core.a_2

class ReportFullyDrawnExecutor(
    activity: ActivityResult
) : ActivityComponent, Runnable, ViewTreeObserver.OnDrawListener {
    // Uptime after which an idle draw listener is removed
    val deadline = SystemClock.uptimeMillis() + 10000
    /**
     * Keeps the draw listener from being added twice; it is cleared whenever removal is scheduled.
     */
    var isListening = false
    var pendingRunnable: Runnable? = null
    val activity = activity

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }

    override fun execute(runnable: Runnable) {
        pendingRunnable = runnable
        val window: View = activity.window.decorView
        if (isListening) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                window.invalidate()
            } else {
                window.postInvalidate()
            }
        } else {
            // When not yet listening, it posts a_2(this, 8) for the next animation frame instead
            // of invalidating.
            window.postOnAnimation(a_2(this, 8))
        }
    }

    override fun onDraw() {
        val runnable = pendingRunnable
        if (runnable != null) {
            // The pending runnable is cleared after running, so each execute call runs its task at
            // most once.
            runnable.run()
            pendingRunnable = null
            val reporter = activity.fullyDrawnReporter
            val reported = run {
                reporter.isFullyDrawnReported
            }
            if (reported) {
                isListening = false
                // Removal is posted rather than done here because ViewTreeObserver rejects
                // removing an OnDrawListener during draw dispatch.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            isListening = false
            activity.window.decorView.post(this)
        }
    }

    fun addOnDrawListener2(view: View) {
        if (!isListening) {
            isListening = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }
}
