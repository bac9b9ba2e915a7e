/*
 * Applies a value typed into one series field to the view model of the screen that owns the series
 * list. The constructor's kind decides which screen type owner is cast to, so kind and owner must
 * agree or the cast throws ClassCastException. Kind 0 rewrites the historic series state itself
 * and carries the value forward to later series. Every other kind hands the edit to that view
 * model's updateSeriesValue.
 */
package app.editexercise

import app.exercise2.SeriesUiStateHistoric
import app.ui.sheet.BaseDialogFragment
import app.workout.ui2.EditWorkoutExerciseFragment
import app.workout3.SeriesExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.copy

class ExerciseSeriesCallback(
    private val owner: BaseDialogFragment,
    private val kind: Int,
) : (Any?, SeriesExerciseModel, Boolean, String, SeriesExerciseModel) -> Unit {

    /**
     * Position is ignored by every branch, and kind 0 finds the series through editedItem's
     * seriesId rather than seriesModel's.
     */
    override fun invoke(
        position: Any?,
        seriesModel: SeriesExerciseModel,
        isReps: Boolean,
        newValue: String,
        editedItem: SeriesExerciseModel,
    ) {
        when (kind) {
            0 -> {
                invokeFixed_0(seriesModel, isReps, newValue, editedItem)
            }

            // Kinds 1 and 2 run identical code, and both need an EditWorkoutExerciseDialog owner.
            1 -> {
                val dialog = owner as EditWorkoutExerciseDialog
                dialog.viewModel.updateSeriesValue(
                    seriesId = seriesModel.seriesId,
                    isReps = isReps,
                    newValueString = newValue,
                    editedItem = editedItem,
                )
            }

            2 -> {
                val dialog = owner as EditWorkoutExerciseDialog
                dialog.viewModel.updateSeriesValue(
                    seriesId = seriesModel.seriesId,
                    isReps = isReps,
                    newValueString = newValue,
                    editedItem = editedItem,
                )
            }

            else -> {
                // Any kind other than 0, 1 and 2, negatives included, lands here and needs an
                // EditWorkoutExerciseFragment owner.
                val dialog = owner as EditWorkoutExerciseFragment
                dialog.viewModel.updateSeriesValue(
                    seriesId = seriesModel.seriesId,
                    isReps = isReps,
                    newValueString = newValue,
                    editedItem = editedItem,
                )
            }
        }
    }

    /**
     * A null state value is read as a default SeriesUiStateHistoric; when no series matches,
     * nothing is written back.
     */
    private fun invokeFixed_0(
        seriesModel: SeriesExerciseModel,
        isReps: Boolean,
        newValue: String,
        editedItem: SeriesExerciseModel,
    ) {

        (owner as EditExerciseHistoricDialog).viewModel.run {

            val state =
                seriesState
            (state.value ?: SeriesUiStateHistoric()).run {
                val list =
                    seriesList
                val newList =
                    list.toMutableList()
                val currentDateIndex =
                    newList.indexOfFirst {
                        it.seriesId == editedItem.seriesId
                    }
                // With no match the index is -1 and the state is left untouched. Parsing turns a
                // comma into a point, so 12,5 gives 12.5. An empty string becomes 0, and any other
                // unparseable text returns from the whole method with no change.
                if (currentDateIndex != -1) {

                    // Converte string para float
                    val newValueFloat =
                        newValue.replace(',', '.').toFloatOrNull()
                            ?: if (newValue.isEmpty()) 0f else return

                    // When isReps is true value1 is replaced, otherwise value2. Flagging the
                    // series alreadyEdited makes later edits of earlier series stop before it.
                    newList[currentDateIndex] =
                        newList[currentDateIndex]
                            .run {
                                copy(
                                    workoutExerciseSeries =
                                        if (isReps) {
                                            workoutExerciseSeries
                                                .copy(
                                                    value1 = newValueFloat,
                                                )
                                        } else {
                                            workoutExerciseSeries
                                                .copy(
                                                    value2 = newValueFloat,
                                                )
                                        },
                                    alreadyEdited = true,
                                )
                            }

                    val size = newList.size

                    // Carries the new value over to the following series until one the user already edited
                    for (index in currentDateIndex + 1 until size) {
                        val item = newList[index]
                        // Followers take the value without being flagged, so they keep following
                        // later edits. Example: with series A, B, C, D where C was edited before,
                        // setting A to 10 gives A and B the value 10 and leaves C and D unchanged.
                        if (item.alreadyEdited) {
                            break
                        }

                        item.run {
                            val workoutExerciseSeries =
                                workoutExerciseSeries
                                    .run {
                                        if (isReps) {
                                            copy(
                                                value1 = newValueFloat,
                                            )
                                        } else {
                                            copy(
                                                value2 = newValueFloat,
                                            )
                                        }
                                    }

                            newList[index] = copy(
                                workoutExerciseSeries = workoutExerciseSeries,
                            )
                        }
                    }

                    // The state receives a copy carrying the new list, and the list read from the
                    // old state is never modified.
                    state.value = copy(seriesList = newList)
                }
            }
        }
    }
}
