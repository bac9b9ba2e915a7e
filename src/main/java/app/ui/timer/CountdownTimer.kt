/*
 * Drives a countdown through TimerHandler messages. startTimer records an absolute stop time on
 * the elapsed-realtime clock and posts one message. The handler then reposts itself once per
 * interval and calls onFinish after the stop time passes. A CountdownView target (type 0) is
 * updated on each tick and zeroed at the end. A StatisticsFragment target (type 1) gets only
 * onFinish, about 300 ms after start. startTimer and restart lock this object, the same monitor
 * the handler locks, so stopped and stopTime are never read mid-update.
 */
package app.ui.timer

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView
import androidx.core.content.ContextCompat as ColorResolver
import ui.statistics.StatisticsFragment

/**
 * Timers
 */
class CountdownTimer  {

    /**
     * 0 means the target is a CountdownView, and any other value means a StatisticsFragment.
     */
    var type: Int = 0
    lateinit var target: Any
    val millisInFuture: Long

    val countdownInterval: Long
    /**
     * Absolute end time in SystemClock.elapsedRealtime milliseconds, set by startTimer.
     */
    var stopTime: Long = 0L
    var stopped = false

    /**
     * TimerHandler's target-and-type constructor uses the calling thread's looper, so the timer
     * must be built on a thread that has one.
     */
    val handler = TimerHandler(this, 0)

    constructor(millisInFuture: Long, countdownInterval: Long) {
        // Only intervals above one second get 15 ms added: 10000 ms with a 2000 ms interval
        // becomes 10015, while a 1000 ms interval keeps 10000.
        this.millisInFuture =
            if (countdownInterval > 1000L) millisInFuture + 15L
            else millisInFuture
        this.countdownInterval = countdownInterval
    }

    constructor(
        view: CountdownView,
        millisInFuture: Long,
        countdownInterval: Long

    ) : this(millisInFuture, countdownInterval) {
        this.type = 0
        target = view
    }

    constructor(
        fragment: StatisticsFragment

    ) : this(
        millisInFuture = 300-1 + 1L,
        countdownInterval = 100L
    ) {
        this.type = 1
        target = fragment
    }

    private fun onTick(millisUntilFinished: Long) {
    }

    fun onFinish() {
        when (type) {
            0 -> {
                val v = target as CountdownView
                v.state.days = 0
                v.state.hours = 0
                v.state.minutes = 0
                v.state.seconds = 0
                v.state.millis = 0
                v.invalidate()
            }

            else -> {
                val fragment = target as StatisticsFragment
                // Skips the view work once the fragment is destroyed, because its binding views
                // would no longer be valid.
                if (fragment.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // The footer and progress bar are only changed while the fragment has a scroll
                    // view.
                    if (fragment.scrollView != null) {
                        fragment.binding.footerView.setBackgroundColor(
                            ColorResolver.getColor(
                                fragment.context!!,
                                R.color.colorBackgroundNeutral
                            )
                        )
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }
            }

        }
    }

    @Synchronized
    fun restart() {
        // Starts again from the constructor's full duration, not from the time left when the timer
        // stopped.
        startTimer(millisInFuture)
    }

    @Synchronized
    fun startTimer(millisInFuture: Long) {
        stopped = false
        // do not bother running when time is up
        if (millisInFuture <= 0) {
            // Runs synchronously on the caller's thread, with no message posted.
            onFinish()
        } else {
            // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so the
            // end time holds even if the user changes the clock.
            stopTime = SystemClock.elapsedRealtime() + millisInFuture

            // The first message is sent at once; the handler works out the time left itself.
            handler.sendMessage(handler.obtainMessage(MSG))
        }
    }

    companion object {
        /**
         * The what-code of tick messages; the type-0 branch of the handler does not check it.
         */
        const val MSG = 1
    }
}
