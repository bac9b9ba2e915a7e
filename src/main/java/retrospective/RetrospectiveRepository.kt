package retrospective

import android.app.Application
import app.catalog2.ExerciseInfoRepository
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import exercise.LabelProvider
import java.util.Calendar

/**
 * The year's figures the retrospective shows, read from the finished workouts of that calendar
 * year: how many, their calories, the exercises done and the muscles they worked.
 */
class RetrospectiveRepository(val application: Application, val dbHelper: DatabaseHelper) {

    private fun finishedDays(year: Int) = Calendar.getInstance().run {
        clear()
        set(year, Calendar.JANUARY, 1)
        val start = timeInMillis
        add(Calendar.YEAR, 1)
        dbHelper.getBraraVikDaysBetween(start, timeInMillis - 1)
    }

    private fun finishedExercises(year: Int): List<FinishedExercise> =
        finishedDays(year).flatMap { dbHelper.getFinishedExercisesByWorkout(it.id) }

    /** An app exercise is known by its tag, a user's own one by its id. */
    private fun key(exercise: FinishedExercise): Any =
        if (exercise.tag_app_exercise >= 0) exercise.tag_app_exercise else exercise.id_user_exercise

    private fun favorite(year: Int) =
        finishedExercises(year).groupBy { key(it) }.maxByOrNull { it.value.size }

    fun getWorkoutsRegistered(year: Int): Int = finishedDays(year).size

    fun getBurnedCalories(year: Int): Int = finishedDays(year).sumOf { it.calorias }

    fun getDifferentExercises(year: Int): Int = finishedExercises(year).distinctBy { key(it) }.size

    /** The name of the exercise done most often; empty when none was done or it is a user's own. */
    fun getFavoriteExercise(year: Int): String {
        val tag = favorite(year)?.key as? Int ?: return ""
        return ExerciseInfoRepository.getListAllInternalExerciseInfo(application).firstOrNull { it.tagExercise == tag }?.nome ?: ""
    }

    fun getFavoriteExerciseCount(year: Int): Int = favorite(year)?.value?.size ?: 0

    /** The muscle group the year's app exercises worked most often; empty when there were none. */
    fun getMuscleTrained(year: Int): String {
        val infos = ExerciseInfoRepository.getListAllInternalExerciseInfo(application).associateBy { it.tagExercise }
        val counts = IntArray(17)
        for (exercise in finishedExercises(year)) {
            val groups = infos[exercise.tag_app_exercise]?.stringGruposMusculares ?: continue
            for (i in counts.indices) if (groups.getOrNull(i) == '1') counts[i]++
        }
        val best = counts.indices.maxBy { counts[it] }
        return if (counts[best] == 0) "" else LabelProvider(application, dbHelper).getLabels()[best]
    }
}
