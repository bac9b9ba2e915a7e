package utils

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.Exercicio
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie

/** Totals over lists of finished exercises. */
object ListStatistics {

    /**
     * Estimated length in whole minutes: 4 s per rep for the rep types, value1 seconds or minutes
     * for the timed types, 30 s per load-only series, plus 60 s of rest per series. Non-positive
     * values count nothing.
     */
    @JvmStatic
    fun estimateTime(exercises: List<FinishedExercise>): Int {
        var seconds = 0f
        for (exercise in exercises) {
            val series = WorkoutExerciseSerie.getListSeries(exercise.list_series)
            for (serie in series) {
                if (serie.value1 <= 0f) continue
                seconds += when (exercise.type_series) {
                    Exercicio.TIPO_UNIDADE_CARGA_REP, Exercicio.TIPO_UNIDADE_REP -> serie.value1 * 4
                    Exercicio.TIPO_UNIDADE_TEMPO_SEG -> serie.value1
                    Exercicio.TIPO_UNIDADE_TEMPO_MIN -> serie.value1 * 60
                    else -> 0f
                }
            }
            if (exercise.type_series == Exercicio.TIPO_UNIDADE_CARGA) seconds += series.size * 30f
            seconds += series.size * 60f
        }
        return (seconds / 60).toInt()
    }

    /**
     * Volume lifted: reps times load summed over the reps-and-load series. Loads are stored in the
     * user's unit, weightUnit ("kg" or "lb"), so the total is in that unit.
     */
    @JvmStatic
    fun calculateVolume(exercises: List<FinishedExercise>, weightUnit: String): Float {
        var volume = 0f
        for (exercise in exercises) {
            if (exercise.type_series != Exercicio.TIPO_UNIDADE_CARGA_REP) continue
            for (serie in WorkoutExerciseSerie.getListSeries(exercise.list_series)) {
                if (serie.value1 > 0f && serie.value2 > 0f) volume += serie.value1 * serie.value2
            }
        }
        return volume
    }
}
