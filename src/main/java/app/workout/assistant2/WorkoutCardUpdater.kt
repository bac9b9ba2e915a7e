/*
 * Serves as one observer function for the super-series fragment, where kind picks both the branch
 * and the type of value. Kind 0 takes a ScreenState and shows or hides the note bar. Kinds 1 and 2
 * take a note String, store it and display it. Kind 3 and every other value take an Int series
 * position and scroll toward it. Every branch dereferences fragment.binding with !!, so it may run
 * only while the fragment's view exists.
 */
package app.workout.assistant2

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.activity.ScreenState
import app.core.PostedAction
import com.galdeVik.pedro.gymWorkoutPlan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkoutCardUpdater(
    val fragment: WorkoutSuperSerieFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind.toInt()) {

            0 -> {
                val state = value as ScreenState
                val msg = state.note

                // A non-empty note shows the app bar with its text, makes the toolbar unclickable
                // and tints the count and logo with on_primary. An empty note hides the bar,
                // re-enables clicks and switches both to primary.
                if (msg.isNotEmpty()!!) {
                    fragment.binding!!.appBar.visibility = View.VISIBLE
                    (fragment.binding!!.sectionD as android.widget.TextView).text = msg
                    fragment.binding!!.toolbarLayout.isClickable = false
                    fragment.binding!!.countText.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.on_primary
                        )
                    )
                    fragment.binding!!.logoImage.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.on_primary
                            )
                        )
                } else {
                    fragment.binding!!.appBar.visibility = View.GONE
                    fragment.binding!!.toolbarLayout.isClickable = true
                    fragment.binding!!.countText.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.primary
                        )
                    )
                    fragment.binding!!.logoImage.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.primary
                            )
                        )
                }
            }

            // Branches 1 and 2 behave the same. Each stores the note on the current workout
            // exercise through the view model, then shows it and reveals the app bar.
            1 -> {
                val note = value as String
                fragment.viewModel.updateNote(
                    note,
                    fragment.workoutExerciseModel.workoutExercise
                )
                (fragment.binding!!.sectionD as android.widget.TextView).text = note
                fragment.binding!!.appBar.visibility = View.VISIBLE
            }

            2 -> {
                val note = value as String
                fragment.viewModel.updateNote(
                    note,
                    fragment.workoutExerciseModel.workoutExercise
                )
                (fragment.binding!!.sectionD as android.widget.TextView).text = note
                fragment.binding!!.appBar.visibility = View.VISIBLE
            }

            3 -> {
                val pos = value as Int

                // When there are series, the list first smooth-scrolls back to item 0. The jump to
                // pos then runs through scrollToSeries in a coroutine launched on
                // Dispatchers.Default, so invoke does not wait for it.
                if (fragment.workoutExerciseModel.listSeries.size > 0) {
                    val smooth =
                        LinearSmoothScroller(
                            fragment.requireContext()
                        ).apply {
                            targetPosition = 0
                        }
                    fragment.binding!!.seriesRecyclerview
                        .layoutManager?.startSmoothScroll(smooth)
                }

                fragment.lifecycleScope.launch(Dispatchers.Default) {
                    fragment.scrollToSeries(pos)
                }
            }

            else -> {
                val pos = value as Int

                if (fragment.workoutExerciseModel.listSeries.size > 0) {
                    val smooth =
                        LinearSmoothScroller(
                            fragment.requireContext()
                        ).apply {
                            targetPosition = 0
                        }
                    fragment.binding!!.seriesRecyclerview
                        .layoutManager?.startSmoothScroll(smooth)
                }

                val recycler = fragment.binding!!.seriesRecyclerview
                val manager =
                    recycler.layoutManager as LinearLayoutManager

                // Range and offset are read right away, before the smooth scroll toward item 0 has
                // moved the list, so they reflect the current scroll state.
                val viewHeight = recycler.height
                val contentRange =
                    recycler.computeVerticalScrollRange()
                val scrollOffset =
                    recycler.computeVerticalScrollOffset()

                // Only rows that are currently laid out are counted. findViewByPosition returns
                // null for off-screen positions, so those rows add no height.
                var accumulated = 0
                for (i in 0 until pos) {
                    manager.findViewByPosition(i)?.let {
                        accumulated += it.height
                    }
                }

                // Worked example: an offset of 100, a range of 2000, rows above summing 300 and a
                // view height of 800 give 100 + 1000 + 300 - 400 = 1000.
                val targetScroll =
                    scrollOffset +
                            contentRange / 2 +
                            accumulated -
                            viewHeight / 2

                // The target is not applied here. It is posted on the nested scroll view to run
                // after 250 ms, wrapped in a PostedAction together with the fragment and the
                // constant 5.
                fragment.nestedScrollView!!.postDelayed(
                    PostedAction(fragment, targetScroll, 5),
                    250
                )
            }
        }
    }
}
