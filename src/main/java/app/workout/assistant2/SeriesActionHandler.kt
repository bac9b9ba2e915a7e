/*
 * Routes row callbacks from a workout fragment's series list to one of three actions, chosen once
 * by the constructor's kind: editing a series in place, deleting one, or filling a suggestion into
 * a row's inputs. Each action reads and writes state owned by the fragment, such as its exercise
 * model, adapter, selected series index and service, so it must run while the fragment's view and
 * binding exist. Edits and deletions rewrite the model's list, store it as a JSON string, save it
 * through the view model's updateLastUsed, and rebuild adapter rows from the returned list. Every
 * action then logs an analytics event.
 */
package app.workout.assistant2

import android.widget.Toast
import androidx.transition.AutoTransition as AnimationConfigImpl
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import androidx.core.content.ContextCompat as ColorResolver
import app.exercise.listeners.FocusKeyboardRunnable
import app.workout.ui4.SerieViewHolder3
import workout.ExpandableSerie
import workout.SuggestionResponse

/**
 * Implements a two-argument function type so it can be handed over directly as a callback. Kind 0
 * edits, kind 1 deletes, and any other value applies a suggestion.
 */
class SeriesActionHandler(
    private val fragment: CurrentExerciseFragment,
    private val kind: Int
) : (Any, Any) -> Unit {

    /**
     * The arguments are cast without checks, so a kind that does not match the argument types
     * throws ClassCastException at call time.
     */
    override fun invoke(p1: Any, p2: Any) {
        if (kind == 0) {
            toggleSeries(p1 as WorkoutExerciseSerie, p2 as Int)
        } else if (kind == 1) {
            deleteSeries(p1 as WorkoutExerciseSerie, p2 as Int)
        } else {
            applySuggestion(p1 as SuggestionResponse, p2 as Boolean)
        }
    }

    private fun toggleSeries(serieToAdd: WorkoutExerciseSerie, position: Int) {
        with(fragment) {
            val originalSeries = WorkoutExerciseSerie.getListSeriesWith1RM(workoutExerciseModel.list_series)

            // When the position is in range, the existing entry's extra-series flag and difficulty
            // are kept. Otherwise only the two values are copied.
            val updatedSerie = if (position in originalSeries.indices) {
                val oldItem = originalSeries[position]
                WorkoutExerciseSerie(
                    serieToAdd.value1,
                    serieToAdd.value2,
                    oldItem.isExtraSerie,
                    oldItem.difficultyLevel
                )
            } else {
                WorkoutExerciseSerie(serieToAdd.value1, serieToAdd.value2)
            }

            // Replacing at the same index keeps the list's length and order unchanged.
            workoutExerciseModel.listSeries.removeAt(position)
            workoutExerciseModel.listSeries.add(position, updatedSerie)
            workoutExerciseModel.workoutExercise.list_series =
                WorkoutExerciseSerie.getJsonStringSeries(workoutExerciseModel.listSeries)
            workoutExerciseModel.workoutExercise.last_used = System.currentTimeMillis()

            // The adapter row is refreshed from the list returned after saving, not from the local
            // copy.
            val updatedSeries = WorkoutExerciseSerie.getListSeriesWith1RM(
                viewModel.updateLastUsed(workoutExerciseModel.workoutExercise).list_series
            )

            // The row's UI flags, such as expansion, suggestion state and first-insert prompts,
            // are carried over so only the series data changes.
            adapter.series.apply {
                val serie = this[position]
                this[position] = ExpandableSerie(
                    serie = updatedSeries[position],
                    isExpanded = serie.isExpanded,
                    suggestionState = serie.suggestionState,
                    dismissedSuggestionCard = serie.dismissedSuggestionCard,
                    isStatusToAskFirstInsert = serie.isStatusToAskFirstInsert,
                    isStatusToAsk1RmFirstExercise = serie.isStatusToAsk1RmFirstExercise
                )
            }
            // This payload lets the holder do a partial rebind instead of a full one.
            adapter.notifyItemChanged(position, "PAYLOAD_COLLAPSE")

            firebaseEvents.registerSimpleEvent("edit_series_during_workout")
            metaEvents.logEvent("edit_series_during_workout")
        }
    }

    private fun deleteSeries(serie: WorkoutExerciseSerie, position: Int) {
        with(fragment) {
            val normalSeries = workoutExerciseModel.listSeries.filter { !it.isExtraSerie }
            // Blocks deleting the only normal series. Extra series can always be deleted: with
            // [normal, extra], deleting the extra works but deleting the normal shows the error.
            if (normalSeries.size == 1 && !serie.isExtraSerie) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.workout_delete_series_error_last_remove),
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // This is the last index before removal, e.g. 4 series gives 3.
            val originalSize = workoutExerciseModel.listSeries.size - 1

            workoutExerciseModel.listSeries.removeAt(position)
            workoutExerciseModel.workoutExercise.list_series =
                WorkoutExerciseSerie.getJsonStringSeries(workoutExerciseModel.listSeries)

            val updatedSeries = WorkoutExerciseSerie.getListSeriesWith1RM(
                viewModel
                    .updateLastUsed(workoutExerciseModel.workoutExercise)
                    .list_series
            )

            // True when the service is at its final item.
            val isLastItem = service.currentIndex == service.items.size - 1

            // Move the current series index so it still points at the right series after the removal
            if (exerciseIndex == position && originalSize == exerciseIndex && isLastItem) {
                // The selected last series was deleted on the final item, so the selection steps
                // back one and a pending insert is flagged. The next branch shifts the selection
                // down when an earlier series was removed. The third branch moves the service to
                // the next item when the selected last series was deleted elsewhere.
                exerciseIndex = service.lastIndex - 1
                service.lastIndex = exerciseIndex
                service.offset = 10
                adapter.hasPendingInsert = true
                adapter.setSelectedPosition(exerciseIndex)
            } else if (exerciseIndex > position) {
                exerciseIndex = service.lastIndex - 1
                service.lastIndex = exerciseIndex
                service.refresh()
                adapter.setSelectedPosition(exerciseIndex)
            } else if (exerciseIndex == position && exerciseIndex == originalSize) {
                service.moveTo(service.currentIndex + 1, 0)
            }

            // Every row is rebuilt from the saved list, so expansion and suggestion flags reset
            // for all rows.
            with(adapter) {
                series.clear()
                series.addAll(updatedSeries.map { serie ->
                    ExpandableSerie(serie)
                })
                notifyDataSetChanged()
                scrollToPosition.invoke(selectedPosition)
            }

            firebaseEvents.registerSimpleEvent("delete_series_during_workout")
            metaEvents.logEvent("delete_series_during_workout")

            Toast.makeText(
                requireContext(),
                getString(R.string.workout_delete_series_success),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun applySuggestion(suggestion: SuggestionResponse, isApply: Boolean) = with(fragment) {
        // When isApply is true, the current series row is targeted. When it is false, the row
        // after it is targeted.
        val currentExerciseSeriesPosition = if (isApply) {
            exerciseIndex
        } else exerciseIndex + 1

        // This lookup returns null when the row is not laid out. In that case no inputs are
        // filled, but the analytics event is still logged.
        val holder = binding!!
            .recyclerList
            .findViewHolderForAdapterPosition(currentExerciseSeriesPosition) as? SerieViewHolder3

        holder?.let {
            val expandableSerie =
                adapter.series[currentExerciseSeriesPosition]

            // Expand the row before filling in the suggested values
            it.expand(
                expandableSerie,
                AnimationConfigImpl().apply { duration = 300L },
                currentExerciseSeriesPosition,
                null
            )

            suggestion.reps?.let { repsValue ->
                with(holder.binding) {
                    /// Reps Edit Text, Set surround color, and selection
                    // set value
                    noteInput.setText(repsValue.toString())
                    // surround color
                    spacerView.setBackgroundColor(
                        ColorResolver.getColor(binding!!.headerLayout.context, R.color.red)
                    )
                    // allow focus on touch
                    noteInput.isFocusableInTouchMode = true
                    // select the whole value
                    noteInput.setSelection(0, repsValue.toString().length)
                }
            }

            suggestion.load?.let { loadValue ->
                with(holder.binding) {
                    /// Load Edit Text - set surround color and focus
                    // set value
                    nameInput.setText(if (loadValue % 1.0f == 0.0f) loadValue.toInt().toString() else loadValue.toString())
                    // surround color
                    dividerView.setBackgroundColor(
                        ColorResolver.getColor(binding!!.headerLayout.context, R.color.red)
                    )
                    // allow focus on touch
                    nameInput.isFocusableInTouchMode = true
                    // Posting the runnable delays focus until the queued view work has run.
                    nameInput.post(FocusKeyboardRunnable(nameInput, 2))
                }
            }

            // After filling the inputs, the list scrolls back to the top.
            binding!!.recyclerList.scrollToPosition(0)
        }

        // This event is logged whether or not a holder was found.
        firebaseEvents.registerSimpleEvent("apply_suggestion_1rm")
        metaEvents.logEvent("apply_suggestion_1rm")
    }
}
