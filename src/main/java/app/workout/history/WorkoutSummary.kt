/*
 * Builds a workout summary for 2022 once, at construction. It keeps only the days and finished
 * exercises dated inside that year, then derives the workout-day count, the number of distinct
 * exercise names, the most frequent exercise, the most trained muscle group and an estimated
 * calorie total. All the work runs in the init block through DatabaseHelper reads plus
 * ExerciseHelper and ExerciseImageLoader lookups. Each finished exercise is resolved as a user
 * exercise when id_user_exercise is non-empty, otherwise as an app exercise when tag_app_exercise
 * is not -1, and names and muscle codes use the same rule.
 */
package app.workout.history

import android.app.Application

import app.db.DatabaseHelper
import app.catalog2.ExerciseHelper
import app.model.workout.SortComparator
import app.ui2.ExerciseImageLoader

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo

import java.util.Calendar

class WorkoutSummary(val context: Application, val dbHelper: DatabaseHelper) {
    val workoutDayCount: Int
    val distinctExerciseCount: Int
    var topExerciseCount: Int
    var topExerciseName: String
    var topMuscleGroup: String

    val estimatedCalories: Int

    init {
        topExerciseCount = 0
        topExerciseName = ""
        topMuscleGroup = ""

        // Filtra lista por 2022
        val calendar = Calendar.getInstance()
        // Day 1 at 00:00:00.000 in the default time zone is the lower bound of the window.
        calendar.set(Calendar.YEAR, 2022)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.DAY_OF_YEAR, 1)
        val firstDayTimeLong = calendar.timeInMillis

        // 2022 has 365 days, so day 365 at 23:59:59 is the upper bound, with milliseconds still 0
        // from above. Both bounds are inclusive in the filters below.
        calendar.set(Calendar.DAY_OF_YEAR, 365)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        val lastDayTimeLong = calendar.timeInMillis

        // Pega lista de dias de treino no ano
        val workoutDays = ArrayList<BraraVikDay>()
        val allBraraVikDays = dbHelper.getBraraVikDays()
        for (day in allBraraVikDays) {
            // One count per stored day record inside the window, so two records on the same date
            // count twice.
            if ((day.date < firstDayTimeLong) || (day.date > lastDayTimeLong)) {
                continue
            }
            workoutDays.add(day)
        }
        workoutDayCount = workoutDays.size

        // Pega lista de exercicios feitos no ano
        val exercisesList = ArrayList<FinishedExercise>()
        val allFinishedExercises = dbHelper.getFinishedExercises()
        for (ex in allFinishedExercises) {
            // Uses the same window, applied to each exercise's own date. Every later step reads
            // only exercisesList.
            if ((ex.date < firstDayTimeLong) || (ex.date > lastDayTimeLong)) {
                continue
            }
            exercisesList.add(ex)
        }

        val countMap = HashMap<String, Int>()
        val exerciseNames = ArrayList<String>()

        for (finishedExercise in exercisesList) {
            // The user exercise is checked first, and the app tag only when there is no user id. A
            // null lookup or an empty name adds nothing, so that exercise is left out of the name
            // counts.
            if (finishedExercise.id_user_exercise != "") {
                // É exercício do usuário
                val userExercise = dbHelper.getUserExercise(finishedExercise.id_user_exercise)
                if (userExercise != null) {
                    exerciseNames.add(userExercise.name)
                }
            } else if (finishedExercise.tag_app_exercise != -1) {
                // É exercício do aplicativo
                val exercise: InternalExerciseInfo = ExerciseHelper.getExerciseInfo(finishedExercise.tag_app_exercise, context)
                if (exercise.nome != "") {
                    exerciseNames.add(exercise.nome)
                }
            }
        }

        // Efetua a contagem de ocorrências de cada nome de exercício
        for (name in exerciseNames) {
            // Example: names [Squat, Bench, Squat] give {Squat=2, Bench=1}. User and app exercises
            // sharing a name merge into one entry.
            if (countMap.containsKey(name)) {
                val count = countMap[name]!! + 1
                countMap[name] = count
            } else {
                countMap[name] = 1
            }
        }
        // Counts distinct names, not records: the three records above give 2.
        distinctExerciseCount = countMap.size

        // Processa contagem de exercícios
        val sortedMap2 = countMap.entries.sortedWith(SortComparator(8)).associate { Pair(it.key, it.value) }
        var i = 0
        for (entry in sortedMap2) {
            if (i == 0) {
                topExerciseCount = entry.value
                topExerciseName = entry.key
            }
            i++
        }


        // Processa grupo muscular
        i = 0
        // 18 slots are created, but only indices 0 to 16 are added to below. Slot 17 therefore
        // stays 0 and can never be chosen as the top group.
        val muscleCountList = ArrayList<Int>()
        // Popula a lista com 18 elementos
        while (i < 18) {
            // Inicialmente 0
            muscleCountList.add(0)
            i++
        }

        var muscleCode: String
        for (finishedExercise in exercisesList) {
            // The all-zero code is the fallback when a lookup fails, so that exercise adds nothing
            // to any muscle.
            muscleCode = "00000000000000000" // 17 strings 0

            if (finishedExercise.id_user_exercise != "") {
                // É exercício do usuário
                val userExercise = dbHelper.getUserExercise(finishedExercise.id_user_exercise)
                if (userExercise != null) {
                    muscleCode = userExercise.muscle_list
                }
            }
            else if (finishedExercise.tag_app_exercise != -1) {
                // É exercício do aplicativo
                val exercise = ExerciseHelper.getExerciseInfo(finishedExercise.tag_app_exercise, context)
                if (exercise.nome != "") {
                    muscleCode = exercise.stringGruposMusculares
                }
            }

            // Incrementa cada um dos elementos de muscleCountList
            muscleCountList[0] = muscleCountList[0] + (muscleCode[0] - '0')
            muscleCountList[1] = muscleCountList[1] + (muscleCode[1] - '0')
            muscleCountList[2] = muscleCountList[2] + (muscleCode[2] - '0')
            muscleCountList[3] = muscleCountList[3] + (muscleCode[3] - '0')
            muscleCountList[4] = muscleCountList[4] + (muscleCode[4] - '0')
            muscleCountList[5] = muscleCountList[5] + (muscleCode[5] - '0')
            muscleCountList[6] = muscleCountList[6] + (muscleCode[6] - '0')
            muscleCountList[7] = muscleCountList[7] + (muscleCode[7] - '0')
            muscleCountList[8] = muscleCountList[8] + (muscleCode[8] - '0')
            muscleCountList[9] = muscleCountList[9] + (muscleCode[9] - '0')
            muscleCountList[10] = muscleCountList[10] + (muscleCode[10] - '0')
            muscleCountList[11] = muscleCountList[11] + (muscleCode[11] - '0')
            muscleCountList[12] = muscleCountList[12] + (muscleCode[12] - '0')
            muscleCountList[13] = muscleCountList[13] + (muscleCode[13] - '0')
            muscleCountList[14] = muscleCountList[14] + (muscleCode[14] - '0')
            muscleCountList[15] = muscleCountList[15] + (muscleCode[15] - '0')
            muscleCountList[16] = muscleCountList[16] + (muscleCode[16] - '0')
        }

        i = 0
        // Starting at -1 guarantees the first slot is taken. The strict > keeps the lowest index
        // on ties: counts [3, 5, 5] pick index 1.
        var highIndex = -1
        var highValue = -1
        for (num in muscleCountList) {
            if (num > highValue) {
                // Novo highValue
                highIndex = i
                highValue = num
            }
            i++
        }

        // O highIndex terá o índice com maior valor do código do grupo muscular e
        // um dos códigos estará no maior valor do array muscleCountList
        topMuscleGroup = if (highValue > 0) {
            // A top value of 0 means no muscle was counted, so the name stays empty instead of
            // naming slot 0.
            ExerciseImageLoader.getMuscleGroupName(highIndex, context)
        } else {
            ""
        }

        // Processa estimativa de calorias
        val burnedCalories = kotlin.run {
            var burnedCalories = 0f
            val metsConst = 10f        // 10f é um valor de MET adotado
            val metsConstRun = 15f     // Mais gasto

            // The estimate is built per series type, and types other than 0 to 4 add nothing. Only
            // series with value1 above 0 count, except type 3, which counts every series.
            for (finishedExercise in exercisesList) {
                // Types 0 and 4 use the same formula with the higher constant. Example: value1 =
                // 100 adds 100 × 0.0011111111 × 15 ≈ 1.67.
                if (finishedExercise.type_series == 0) {
                    val series = WorkoutExerciseSerie.getListSeries(finishedExercise.list_series)
                    for (serie in series) {
                        if (serie.value1 > 0) {
                            burnedCalories += serie.value1 * 0.0011111111f * metsConstRun
                        }
                    }
                }
                else if (finishedExercise.type_series == 1) {
                    // Tempo em segundos
                    val series = WorkoutExerciseSerie.getListSeries(finishedExercise.list_series)
                    for (serie in series) {
                        if (serie.value1 > 0) {
                            // Seconds become hours: 1800 s gives 0.5 × 10 = 5.
                            burnedCalories += serie.value1 / 60.0f / 60.0f * metsConst
                        }
                    }
                }
                else if (finishedExercise.type_series == 2) {
                    // Tempo em minutos
                    val series = WorkoutExerciseSerie.getListSeries(finishedExercise.list_series)
                    for (serie in series) {
                        if (serie.value1 > 0) {
                            // Minutes become hours: 30 min gives 0.5 × 10 = 5.
                            burnedCalories += serie.value1 / 60.0f * metsConst
                        }
                    }
                }
                else if (finishedExercise.type_series == 3) {
                    val series = WorkoutExerciseSerie.getListSeries(finishedExercise.list_series)
                    // Depends only on how many series exist, not their values: 6 series add 6 ×
                    // 0.008333334 × 10 ≈ 0.5.
                    burnedCalories += series.size * 0.008333334f * metsConst
                }
                else if (finishedExercise.type_series == 4) {
                    val series = WorkoutExerciseSerie.getListSeries(finishedExercise.list_series)
                    for (serie in series) {
                        if (serie.value1 > 0) {
                            burnedCalories += serie.value1 * 0.0011111111f * metsConstRun
                        }
                    }
                }
            }

            burnedCalories
        }
        // The sum is scaled by 70 and truncated toward zero: a sum of 5 becomes 350, and 0.01
        // becomes 0.
        estimatedCalories = (burnedCalories * 70.0f).toInt() // pessoa de 70kg
    }
}
