/*
 * Runs one of the edit-exercise dialog's UI actions as a no-argument function, chosen by the
 * actionId fixed at construction, so one class can serve as many different callbacks. Each branch
 * acts through the fragment's viewModel and binding: it posts a navigation event, launches suspend
 * work in viewModelScope, posts a delayed step, or toggles the tutorial overlays. The tooltip
 * branches chain by creating new instances, with 4 leading to 5 or 6 and 9 leading to 12 or 13.
 */
package app.editexercise

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.callbacks2.DeferredTaskRunnable
import app.exercise2.ReplaceExercise
import app.exercise2.StartWorkoutExercise
import app.ui.actions.DependencyFactory
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import kotlinx.coroutines.launch

/**
 * actionId is matched only against 0 to 18; any other value, negative ones included, falls to the
 * else branch and deletes the exercise.
 */
class ExerciseAction(
    val fragment: EditWorkoutExerciseDialog,
    val actionId: Int
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            when (actionId) {
                0 -> {
                    // Setting the event's value hands the replace request to whatever observes
                    // viewModel.events; the model wraps the current workoutExercise and
                    // exerciseInfo, which are both null when screenState has no value yet.
                    viewModel.events
                        .value =
                            ReplaceExercise(
                                WorkoutExerciseModel(
                                    false,
                                    viewModel.screenState.value?.workoutExercise,
                                    viewModel.screenState.value?.exerciseInfo
                                )
                            )
                }

                1 -> {
                    viewModel.clearFocusedField()
                }

                2 -> {
                    hideKeyboardAndClearFocus()
                }

                3 -> {
                    // viewModelScope ties the coroutine to the ViewModel rather than to the view,
                    // so closeExercise keeps running if the dialog's view goes first and stops
                    // only when the ViewModel is cleared.
                    viewModel.viewModelScope
                        .launch { closeExercise() }
                }

                4// show exercise info tooltip
                -> {
                    // The card, the search card and the tooltip anchor area are made visible
                    // before the tooltip is shown, so the tooltip has its anchor; branches 5, 6
                    // and 8 set the same three views back to GONE.
                    binding.cardView.visibility = View.VISIBLE
                    binding.searchCard.visibility = View.VISIBLE
                    binding.viewAreaTooltip.visibility = View.VISIBLE
                    showTutorialTooltip(
                        context = requireContext(),
                        anchor = binding.viewAreaTooltip,
                        title = getString(
                            R.string.about_exercise_title
                        ),
                        message = buildHintSpannable(),
                        dismissLabel = getString(
                            R.string.next
                        ),
                        onNext = ExerciseAction(this, 5),
                        onDismiss = ExerciseAction(this, 6)
                    )
                }

                5 -> {
                    binding.cardView.visibility = View.GONE
                    binding.searchCard.visibility = View.GONE
                    binding.viewAreaTooltip.visibility = View.GONE
                    // After the overlays are hidden, the next tutorial step is queued on the
                    // scroll view's message queue, so it runs after this callback returns rather
                    // than inside it.
                    binding.scrollView
                        .post(DeferredTaskRunnable(5, binding.constraintAddSeries, this))
                }

                6 -> {
                    binding.cardView.visibility = View.GONE
                    binding.searchCard.visibility = View.GONE
                    binding.viewAreaTooltip.visibility = View.GONE
                }

                7 -> {
                    viewModel.viewModelScope
                        .launch { loadExercise() }
                    // loadExercise is launched but not awaited, so the posted DelayedAction with
                    // code 0 can run before the load finishes.
                    binding.scrollView.post(
                        DelayedAction(
                            this,
                            0
                        )
                    )
                }

                8// hide
                -> {
                    binding.cardView.visibility = View.GONE
                    binding.searchCard.visibility = View.GONE
                    binding.viewAreaTooltip.visibility = View.GONE
                }

                9 -> {
                    // 8dp end margin, no start margin
                    val anchor: View = binding.cardViewTimeMetric
                    // Converts 8dp to pixels by the screen density and truncates with toInt; at
                    // density 2.75 this gives 22 px.
                    val marginPx = (resources.displayMetrics.density * 8).toInt()
                    val params = anchor.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = 0
                    params.rightMargin = marginPx
                    // Assigning layoutParams back, rather than only changing the object, makes the
                    // view request a new layout with the new margins.
                    anchor.layoutParams = params
                    showTutorialTooltip(
                        context = requireContext(),
                        anchor = anchor,
                        title = getString(
                            2132020017
                        ),
                        message = getString(
                            R.string.remove_tip_msg
                        ),
                        dismissLabel = getString(
                            R.string.next
                        ),
                        onNext = ExerciseAction(this, 12),
                        onDismiss = ExerciseAction(this, 13)
                    )
                }

                10 -> {
                    viewModel.viewModelScope
                        .launch { refreshExercise() }
                }

                11 -> {
                    openNoteEditor(DependencyFactory(24))
                }

                12 -> {
                    binding.scrollRow
                        .post(DelayedAction(this, 1))
                }

                13 -> {
                    viewModel.viewModelScope
                        .launch(block = DismissTimeMetricTipCoroutine(this))
                }

                14 -> {
                    exercise.tag_app_exercise
                    // Clears the note in both the view model and the caption field, then hides
                    // card3, so the stored note and the shown note agree.
                    viewModel.setNote("")
                    binding.captionText.setText("")
                    binding.card3.visibility = View.GONE
                }

                15 -> {
                    viewModel.events
                        .value =
                            StartWorkoutExercise(
                                WorkoutExerciseModel(
                                    false,
                                    viewModel.screenState.value?.workoutExercise,
                                    viewModel.screenState.value?.exerciseInfo
                                )
                            )
                }

                16 -> {
                    // Two steps are queued on different views, scrollRow with code 4 and list with
                    // code 5, and each runs when its own view's queue reaches it.
                    binding.scrollRow.post(DelayedAction(this, 4))
                    binding.list.post(DelayedAction(this, 5))
                }

                17 -> {
                    viewModel.viewModelScope
                        .launch { syncExercise() }
                    binding.scrollRow.post(DelayedAction(this, 3))
                }

                18 -> {
                    binding.list.post(DelayedAction(this, 6))
                }

                else -> {
                    viewModel.viewModelScope
                        .launch { deleteExercise() }
                }
            }
        }
    }
}
