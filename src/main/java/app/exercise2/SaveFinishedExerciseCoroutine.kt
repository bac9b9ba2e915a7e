/*
 * Writes the sheet's series values, type and note into the finished exercise record held in the
 * edit state, then posts a SaveFinishedExercise event carrying that record. The steps match
 * DeleteFinishedExerciseCoroutine; only the event differs. The database is not touched here. When
 * the edit state is null, nothing happens. Both LiveData writes use value, so execute must run on
 * the main thread.
 */
package app.exercise2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie

class SaveFinishedExerciseCoroutine(val viewModel: ExerciseViewModel) {
    suspend fun execute() {
        val state0 = viewModel.exerciseEditMutable.value
        state0?.let { state ->

            val list: ArrayList<WorkoutExerciseSerie> = ArrayList()
            // Only value1 and value2 of each row reach the JSON, in list order. A null series
            // state gives an empty list.
            viewModel.seriesStateMutable.value?.seriesList?.forEach { serie ->
                list.add(
                    WorkoutExerciseSerie(
                        serie.workoutExerciseSeries.value1,
                        serie.workoutExerciseSeries.value2
                    )
                )
            }
            // A null record skips these writes, but the event below still dereferences it with !!.
            state.finishedExercise?.list_series = WorkoutExerciseSerie.getJsonStringSeries(list)
            // types 1 and 2 take the current time unit, 2 when there is none
            state.finishedExercise?.type_series =
                if (state.exerciseType == 1 || state.exerciseType == 2) {
                    // For example, exerciseType 2 with timeUnit 1 stores 1, while exerciseType 0
                    // stores 0.
                    viewModel.exerciseEditMutable.value?.timeUnit ?: 2
                } else {
                    state.exerciseType
                }
            state.finishedExercise?.note = state.note
            // The event holds the same record object that was just updated in place.
            viewModel.eventsMutable.value =
                SaveFinishedExercise(viewModel.exerciseEditMutable.value?.finishedExercise!!)

        }
    }

}
