package app.workout.assistant2

import android.widget.Toast
import app.analytics2.EventTracker
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie

/**
 * The series list's edit (kind 0) and delete (kind 1) on a super-series card, as
 * SeriesActionHandler does them on the single-exercise card: an edited series keeps its extra flag
 * and difficulty, the last normal series can't be deleted, and the change is written to the
 * exercise, saved (updateLastUsed) and shown by filling the list again.
 */
class SeriesEditDeleteActions(val fragment: WorkoutSuperSerieFragment, val kind: Int) : (WorkoutExerciseSerie, Int) -> Unit {
    override fun invoke(serie: WorkoutExerciseSerie, position: Int) {
        with(fragment) {
            val series = workoutExerciseModel.listSeries
            val event = if (kind == 0) {
                val old = series[position]
                series[position] = WorkoutExerciseSerie(serie.value1, serie.value2, old.isExtraSerie, old.difficultyLevel)
                "edit_series_during_workout"
            } else {
                if (series.count { !it.isExtraSerie } == 1 && !serie.isExtraSerie) {
                    Toast.makeText(requireContext(), getString(R.string.workout_delete_series_error_last_remove), Toast.LENGTH_LONG).show()
                    return
                }
                series.removeAt(position)
                "delete_series_during_workout"
            }
            workoutExerciseModel.workoutExercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(series)
            viewModel.updateLastUsed(workoutExerciseModel.workoutExercise)
            refreshSeries()
            (registerFirebaseEvents as EventTracker).registerSimpleEvent(event)
            registerMetaEvents.logSimpleEvent(event)
        }
    }
}
