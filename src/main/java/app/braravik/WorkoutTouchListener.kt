/*
 * Routes touch events for several screens by id. Two scroll views run a delayed task when the
 * finger lifts, a stories screen pauses progress while pressed and resumes it on release, and a
 * clearable field tracks whether taps come in quick succession. Except for a long hold on the
 * stories screen, every branch returns false, so the view still handles the event itself.
 */
package app.braravik

import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import app.task.TaskRunnable
import app.ui.AddWorkoutDetailsFragment
import app.view.clearable.ClearableFieldController
import com.google.firebase.firestore.core.a_2
import com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.ui.RetrospectiveActivity

class WorkoutTouchListener(val listener: Any, val id: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (id) {
            0 -> {
                val fragment = listener as BraraVikFragment
                // Only lifting the finger schedules the task, posted on the scroll view to run 200
                // ms later, after the touch has ended.
                if (event.action == MotionEvent.ACTION_UP) {
                    (fragment.binding.sectionA as NestedScrollView).postDelayed(TaskRunnable(fragment, 10), 200L)
                }
            }
            1 -> {
                val fragment = listener as AddWorkoutDetailsFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    (fragment.binding.scrollView as NestedScrollView).postDelayed(a_2(fragment, 7), 200L)
                }
            }
            2 -> {
                val activity = listener as RetrospectiveActivity
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        activity.touchDownTime = System.currentTimeMillis()
                        // Pressing down stores the time and pauses progress; the release below
                        // compares against this time to tell a hold from a tap.
                        activity.binding!!.storiesProgressView.pause()
                    }

                    MotionEvent.ACTION_UP -> {
                        val now = System.currentTimeMillis()
                        val progressView = activity.binding!!.storiesProgressView
                        val current = progressView.current
                        // resume the running story
                        if (current >= 0) {
                            val animation = progressView.progressBars[current].fillAnimation
                            if (animation != null) {
                                animation.paused = false
                            }
                        }
                        // a long hold is consumed, a short tap is passed on
                        return activity.holdThreshold < (now - activity.touchDownTime)
                    }
                }
            }
            else -> {
                val controller = listener as ClearableFieldController
                if (event.action == MotionEvent.ACTION_UP) {
                    val timeElapsed = System.currentTimeMillis() - controller.lastTouchTime
                    // A gap above 300 ms, or a negative gap if the clock moved back, resets
                    // isFirstTouchConsumed before updateClearControl runs, so only a tap within
                    // 300 ms of the previous one sees it still true. Example: taps 150 ms apart
                    // keep it true; taps 400 ms apart reset it.
                    if (timeElapsed < 0 || timeElapsed > 300) {
                        controller.isFirstTouchConsumed = false
                    }

                    controller.updateClearControl()
                    // The flag is set and the time stamped after the update, so both describe this
                    // tap when the next one arrives.
                    controller.isFirstTouchConsumed = true
                    controller.lastTouchTime = System.currentTimeMillis()
                }
            }
        }
        // Returning false lets the view run its own touch handling for every event except a long
        // hold on the stories screen.
        return false
    }
}
