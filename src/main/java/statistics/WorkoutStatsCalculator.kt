/*
 * Builds statistics for the workout days stored between dayStart and dayEnd. For each day it loads
 * the finished exercises and counts muscle-group and equipment hits. It also sums series, reps and
 * load from each exercise's series list. Each day's time goes into a per-weekday total and into
 * the range totals. The month of the result is taken from dayStart.
 */
package statistics

import android.app.Application
import app.catalog2.ExerciseHelper
import app.catalog2.CategoryTable
import app.db.DatabaseHelper
import app.statistics2.MonthlyStatistics
import app.statistics2.WeeklyTotals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import java.util.Calendar

class WorkoutStatsCalculator(
    val application: Application,
    val dbHelper: DatabaseHelper,
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val bancoDadosFiltros: CategoryTable,
): WorkoutStatsSource {
    val dao get() = dbHelper

    /**
     * Passes the same bounds straight to getWorkoutStats.
     */
    fun getWorkoutStatsByDateRange(dayStart: Long, dayEnd: Long) = getWorkoutStats(dayStart, dayEnd)

    override fun getWorkoutStats(dayStart: Long, dayEnd: Long): MonthlyStatistics {

        var workoutDays = ArrayList<Int>()
        var dayWeeklyTimes = WeeklyTotals(0L, 0L, 0L, 0L, 0L, 0L, 0L)
        var monthTime: Long = 0
        var monthWorkouts = 0
        var monthCaloria: Int = 0
        var monthExercises: Int = 0
        var monthSeries: Int = 0
        var monthReps: Int = 0
        var monthLoad: Float = 0f

        // The `!!` below throws if the helper returns null instead of a list.
        val dias_trein = dbHelper.getBraraVikDaysBetween(dayStart, dayEnd)

        // There is one counter per character of a 17-character muscle string. Slot i counts the
        // exercises whose i-th digit is nonzero.
        val muscleScores: MutableList<Int> = ArrayList<Int>(17)
        for (i in 0..16) {
            muscleScores.add(0)
        }

        // Only these equipment ids are tallied. Any other id, including the -1 default, is skipped
        // by the check before incrementing.
        val equipScores: MutableMap<Int, Int> = mutableMapOf (
            21 to 0,
            22 to 0,
            23 to 0,
            24 to 0,
            25 to 0,
            26 to 0,
            27 to 0,
            28 to 0,
            29 to 0,
            30 to 0,
            34 to 0,
            35 to 0,
            36 to 0,
            37 to 0
        )

        for (dia in dias_trein!!) {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = dia.date
            // Only the day of the month is kept, for example 15 for the 15th.
            workoutDays.add(calendar.get(Calendar.DAY_OF_MONTH))

            val day_exercises = dbHelper.getFinishedExercisesByWorkout(dia.id)!!

            var dayCal: Int = 0
            var daySeries: Int = 0
            var dayReps: Int = 0
            var dayLoad: Float = 0f

            for (ex in day_exercises) {
                //Scoring Musculos

                var muscleString: String = "00000000000000000"

                // A user exercise id takes precedence over the app tag. If neither lookup yields
                // data, the all-zero string leaves every counter unchanged.
                if (ex.id_user_exercise != "") {
                    val user_ex: UserExercise? = dbHelper.getUserExercise(ex.id_user_exercise)
                    if (user_ex != null) {
                        muscleString = user_ex.muscle_list
                    }
                } else if (ex.tag_app_exercise >= 0) {
                    val exBase: InternalExerciseInfo = ExerciseHelper.getExerciseInfo(ex.tag_app_exercise, application)
                    if (!exBase.nome.equals(""))
                        muscleString = exBase.getStringGruposMusculares()
                }

                for (i in 0..16) {
                    // The string must have at least 17 characters, each a digit, or indexing or
                    // digitToInt throws. For example, "10000000000000001" increments slots 0 and
                    // 16.
                    if (muscleString[i].digitToInt() > 0) {
                        muscleScores[i] = muscleScores[i] + 1
                    }
                }

                //Scoring Equipamentos
                var varEquip : Int = -1
                // Equipment is looked up only for tags below 10000. A missing entry or a swallowed
                // NullPointerException leaves varEquip at -1.
                if (ex.tag_app_exercise < 10000)
                    try { bancoDadosFiltros.getFiltrosEquipamentosPorID().getOrNull(ex.tag_app_exercise)?.let { varEquip = it } }
                    catch (_: NullPointerException) { }

                if(equipScores.keys.contains(varEquip))
                    equipScores[varEquip] = equipScores[varEquip]!! + 1


                // Every series adds one to the series count whatever its type. Type 4 adds value1
                // to reps, type 0 adds value1 to reps and value2 (floored at 0) to load, and type
                // 3 adds value1 to load. For example, type 0 series (10, 50) and (8, -1) give reps
                // 18, load 50 and 2 series.
                val done_series = WorkoutExerciseSerie.getListSeries(ex.list_series)
                for (s in done_series) {

                    if (ex.type_series == 4) {
                        dayReps += s.value1.toInt()
                    }
                    if (ex.type_series == 0) {
                        dayReps += s.value1.toInt()
                        dayLoad += s.value2.coerceAtLeast(0f)
                    }
                    if (ex.type_series == 3) {
                        dayLoad += s.value1.toFloat()
                    }

                    daySeries += 1
                }
            }

            // Calories come from the day record, not from its exercises.
            dayCal = dia.calorias
            // A day's time is its execution, ready and rest times added together.
            val diaTime = dia.execution_time + dia.ready_time + dia.rest_time
            val diaExercises = day_exercises.size

            // The weekday is read from the calendar set to this day's date. Its time is added to
            // that field through copy, since WeeklyTotals is rebuilt rather than mutated.
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> dayWeeklyTimes = dayWeeklyTimes.copy(sunday = dayWeeklyTimes.sunday + diaTime)
                Calendar.MONDAY -> dayWeeklyTimes = dayWeeklyTimes.copy(monday = dayWeeklyTimes.monday + diaTime)
                Calendar.TUESDAY -> dayWeeklyTimes = dayWeeklyTimes.copy(tuesday = dayWeeklyTimes.tuesday + diaTime)
                Calendar.WEDNESDAY -> dayWeeklyTimes = dayWeeklyTimes.copy(wednesday = dayWeeklyTimes.wednesday + diaTime)
                Calendar.THURSDAY -> dayWeeklyTimes = dayWeeklyTimes.copy(thursday = dayWeeklyTimes.thursday + diaTime)
                Calendar.FRIDAY -> dayWeeklyTimes = dayWeeklyTimes.copy(friday = dayWeeklyTimes.friday + diaTime)
                Calendar.SATURDAY -> dayWeeklyTimes = dayWeeklyTimes.copy(saturday = dayWeeklyTimes.saturday + diaTime)
            }

            monthTime += diaTime
            // Counts one workout per day record returned for the range.
            monthWorkouts++
            monthCaloria += dayCal
            monthExercises += diaExercises
            monthSeries += daySeries
            monthReps += dayReps
            monthLoad += dayLoad

        }

        // The month is zero-based (January is 0). A range that crosses months is still labelled
        // with the month of dayStart.
        var calendar = Calendar.getInstance()
        calendar.timeInMillis = dayStart

        return MonthlyStatistics(
            month = calendar.get(Calendar.MONTH),
            workoutDays = workoutDays,
            monthWorkouts = monthWorkouts,
            monthTime = monthTime,
            monthCaloria = monthCaloria,
            monthExercises = monthExercises,
            monthSeries = monthSeries,
            monthReps = monthReps,
            monthLoad = monthLoad,
            weeklyTimes = dayWeeklyTimes,
            muscleScores = muscleScores,
            equipmentScores = equipScores
        )
    }

}
