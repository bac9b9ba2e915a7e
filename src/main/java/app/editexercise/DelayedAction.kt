/*
 * A Runnable posted to the dialog's views that runs one step of its tooltip tutorial, chosen by
 * kind. Kinds 0, 3 and 4 only scroll. Kind 1 scrolls the horizontal strip to the note card, then
 * posts itself again as kind 2 after 150 ms, and kind 2 shows a tooltip on that card. Kind 5 and
 * all other kinds look up a view inside the first series row and anchor a tooltip to it. Each
 * tooltip gets two ExerciseAction instances, with their own kinds, as its button callbacks.
 */
package app.editexercise

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.R
import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.workout.ui.SeriesAdapter
import app.workout3.SeriesExerciseModel

/**
 * Holds only the dialog and the step number, both read-only, so an instance carries no other state
 * between runs.
 */
class DelayedAction(
    val fragment: EditWorkoutExerciseDialog,
    val kind: Int) : Runnable {

    override fun run() {

        // Any kind other than 0 to 5 falls through to the timer tooltip branch at the end.
        when (val kind = kind) {
            0 -> {
                fragment.binding.scrollView.scrollTo(0, 0)
            }

            1 -> {
                val targetView = fragment.binding.cardViewNote
                val horizontalScrollView = fragment.binding.horizontalScrollView
                // Aligns the note card's left edge with the start of the strip, because left is
                // measured within the scroll content.
                horizontalScrollView.smoothScrollTo(targetView.left, 0)
                // The 150 ms delay gives the smooth scroll time to move before kind 2 reads the
                // card's layout and anchors the tooltip.
                horizontalScrollView.postDelayed(DelayedAction(fragment, 2), 150)
            }

            2 -> {
                // Because this step runs after a delay, the dialog may already be detached, and
                // requireContext below would throw in that case.
                if (!fragment.isAdded) return
                val targetView = fragment.binding.cardViewNote

                // The cast throws unless the card's parent uses margin layout params. Reassigning
                // the params after zeroing the margins and right padding requests a new layout of
                // the card.
                val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = 0
                params.rightMargin = 0

                targetView.updatePadding(right = 0)
                targetView.layoutParams = params

                // The OK and secondary callbacks are ExerciseAction with kinds 16 and 17.
                fragment.showTutorialTooltip(
                    context = fragment.requireContext(),
                    targetView = targetView,
                    title = fragment.getString(R.string.switch_exercises),
                    description = fragment.getString(R.string.switch_exercises_subtitle),
                    primaryButton = fragment.getString(R.string.OK),
                    primaryAction = ExerciseAction(fragment, 16),
                    secondaryAction = ExerciseAction(fragment, 17),
                )
            }

            3 -> {
                // Kinds 3 and 4 do the same thing: they return the strip to its start.
                fragment.binding.horizontalScrollView.smoothScrollTo(0, 0)
            }

            4 -> {
                fragment.binding.horizontalScrollView.smoothScrollTo(0, 0)
            }

            5 -> {
                val fragment: EditWorkoutExerciseDialog = this.fragment

                val seriesAdapter = fragment.binding.list.adapter
                var typeSeriesButtonId = -1

                // Only a SeriesAdapter with at least one row qualifies. Otherwise targetView stays
                // null and no tooltip is shown.
                val targetView: View? = if (seriesAdapter is SeriesAdapter && seriesAdapter.itemCount != 0) {
                    // findViewByPosition returns null when row 0 is not currently laid out, for
                    // example when it is scrolled away, and that also skips the tooltip.
                    val innerTargetView = fragment.binding.list.layoutManager?.findViewByPosition(0)

                    if (innerTargetView != null) {
                        val itemList = seriesAdapter.differ.currentList
                        val model = itemList.getOrNull(0) as SeriesExerciseModel?

                        // Pick the series-type button that matches the first row's type
                        typeSeriesButtonId = if (model != null) {
                            // For example, typeSeries 0 targets typeSeriesButtonDrop, 3 targets
                            // typeSeriesButtonNormal, and 7 gives -1, so no child view is
                            // searched.
                            when (model.typeSeries) {
                                0 -> R.id.typeSeriesButtonDrop
                                1, 2, 3, 4 -> R.id.typeSeriesButtonNormal
                                else -> -1
                            }
                        } else {
                            -1
                        }

                        if (typeSeriesButtonId != -1) {
                            innerTargetView.findViewById<View>(typeSeriesButtonId)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }

                // If any lookup above failed, no tooltip is shown and no ExerciseAction is
                // created.
                if (targetView != null) {
                    fragment.showTutorialTooltip(
                        context = fragment.requireContext(),
                        targetView = targetView,
                        title = fragment.getString(R.string.series_types),
                        description = fragment.getString(R.string.series_types_subtitle),
                        primaryButton = fragment.getString(R.string.OK),
                        primaryAction = ExerciseAction(fragment, 18),
                        secondaryAction = ExerciseAction(fragment, 19),
                    )
                }
            }

            else -> {
                // Any other kind anchors a timer tooltip to startTimerButton inside the first
                // laid-out series row, using ExerciseAction kinds 4 and 3 as its callbacks.
                val fragment: EditWorkoutExerciseDialog = this.fragment

                val seriesAdapter = fragment.binding.list.adapter
                if (seriesAdapter is SeriesAdapter && seriesAdapter.itemCount != 0) {
                    val targetView = fragment.binding.list.layoutManager?.findViewByPosition(0)

                    // A missing row or a missing button leaves innerTargetView null, so the
                    // tooltip is skipped.
                    val innerTargetView = targetView?.findViewById<View>(R.id.startTimerButton)

                    if (innerTargetView != null) {
                        fragment.showTutorialTooltip(
                            context = fragment.requireContext(),
                            targetView = innerTargetView,
                            title = fragment.getString(R.string.use_timer),
                            description = fragment.getString(R.string.use_timer_subtitle),
                            primaryButton = fragment.getString(R.string.OK),
                            primaryAction = ExerciseAction(fragment, 4),
                            secondaryAction = ExerciseAction(fragment, 3),
                        )
                    }
                }
            }
        }
    }
}
