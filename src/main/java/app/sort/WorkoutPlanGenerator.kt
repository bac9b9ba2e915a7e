package app.sort

import android.app.Application
import app.db.DatabaseHelper
import app.exercisesource.EvroTixExerciseSource
import app.workout.GeneratorFreestyleWorkoutUserProfile
import app.workout.generator.EvroTixExercise
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorWorkoutUserProfile
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import workout.generator.ExerciseGenerator
import workouttags.EquipmentOptionsTag
import workouttags.EquipmentTag
import workouttags.PeriodLength
import workouttags.WeekDayTag
import kotlin.math.abs
import utils.DateUtils

/**
 * Builds the user's personal plan from the onboarding profile: the shipped division that fits the
 * chosen days per week (and, among those, the muscle focus) becomes an EvroTixPlan with one
 * EvroTixPhase per division phase, and every phase week gets one EvroTixDay per phase day. Each
 * phase day's exercises are drawn by ExerciseGenerator into a WorkoutDay the EvroTix days point at.
 */
class WorkoutPlanGenerator(val application: Application) {
    private val dbHelper = DatabaseHelper(application)

    /** The divisions the app ships, one per days-per-week and muscle focus pair. */
    fun divisions(): List<GeneratorWorkoutDivision> = listOf(
        app.helpers.AppUtils.createWorkoutPlan(),
        app.helpers2.buildWorkoutPlan(),
        app.util4.AppUtils.buildWorkoutPlans(),
        app.util5.AppUtils.createDefaultWorkoutPlan(),
        app.common2.AppHelpers.buildWorkoutPlan(),
        app.common2.MiscUtils.buildDefaultWorkoutPlan(),
        app.common2.LinearBarcodeWriter.createChestFocusThreeDayDivision(),
        app.workout.support.WorkoutHelpers.createDefaultWorkoutPlan(),
        com.bumptech.glide.buildDefaultWorkoutPlan(),
        com.bumptech.glide.c_2.p(),
        download.WorkoutUiUtils.createWorkoutPlans()
    )

    /** Removes every personal plan with its phases, days and the workout days they point at. */
    fun deleteAllPlans() {
        for (plan in dbHelper.getEvroTixPlans()) {
            for (phase in dbHelper.getEvroTixPhasesByPlan(plan.id)) {
                for (day in dbHelper.getEvroTixDaysByPhase(phase.id)) {
                    if (day.workoutDayId != "") {
                        for (exercise in dbHelper.getWorkoutExercisesByDay(day.workoutDayId)) {
                            dbHelper.deleteWorkoutExercise(exercise)
                        }
                        dbHelper.deleteWorkoutDay(WorkoutDay().apply { id = day.workoutDayId })
                    }
                    dbHelper.deleteEvroTixDay(day)
                }
                dbHelper.deleteEvroTixPhase(phase)
            }
            dbHelper.deleteEvroTixPlan(plan)
        }
    }

    fun generatePlan(userProfile: GeneratorWorkoutUserProfile) {
        val wanted = userProfile.daysPerWeekTagList
        val all = divisions()
        val fitting = all.filter { it.daysPerWeekTag in wanted }
        val division = fitting.firstOrNull { it.muscleFocusTag == userProfile.muscleFocusTag }
            ?: fitting.firstOrNull()
            ?: all.minBy { d -> wanted.minOf { abs(it.ordinal - d.daysPerWeekTag.ordinal) } }

        val plan = EvroTixPlan(
            name = application.getString(division.resName),
            startedDate = System.currentTimeMillis(),
            goalTagList = userProfile.userGoalTag.name
        )
        dbHelper.saveEvroTixPlan(plan)

        val equipment = if (userProfile.workoutEquipmentOptionsTag == EquipmentOptionsTag.COMPLETE_GYM) {
            ArrayList(EquipmentTag.values().toList())
        } else {
            arrayListOf(EquipmentTag.AR_LIVRE, EquipmentTag.BODY_WEIGHT, EquipmentTag.ANKLE_WEIGHT, EquipmentTag.DUMBBELL)
        }
        // Every exercise that can be done with the user's equipment, each once.
        val pool: List<EvroTixExercise> = EvroTixExerciseSource.getAll(application).filter { ex: EvroTixExercise -> equipment.any { ex.containsEquipmentTag(it) } }

        // The user's picked days in the plan's week order (Sunday first, as the plan page sorts its days).
        val pickedDays = userProfile.availableWeekDays.sortedBy { DateUtils.getCalendarDayOfWeek(it) }
        var firstDay: EvroTixDay? = null
        for ((position, generatorPhase) in division.generatorWorkoutPhaseList.withIndex()) {
            val weeks = if (generatorPhase.phasePeriodTag == PeriodLength.PERIOD_2_4_WEEKS) 4 else 8
            val phase = EvroTixPhase(
                evroTixPlanId = plan.id,
                name = application.getString(generatorPhase.resName),
                description = application.getString(generatorPhase.resDescription),
                // The phase's length in weeks, the number its readers (phase list, plan summary) take from it.
                period = weeks.toString(),
                phasePosition = position
            )
            dbHelper.saveEvroTixPhase(phase)
            val profile = GeneratorFreestyleWorkoutUserProfile(
                userProfile.age, generatorPhase.workoutLevelTag, arrayListOf(userProfile.muscleFocusTag),
                equipment, 60, userProfile.userGoalTag
            )
            // One workout day per phase day, shared by all the weeks of the phase.
            val workoutDays = generatorPhase.generatorWorkoutDayList.map { generatorDay ->
                val weekDays = generatorDay.daysOfWeekList
                val workoutDay = WorkoutDay().apply {
                    id = ""
                    id_workout_plan = plan.id
                    isMon = WeekDayTag.MONDAY in weekDays
                    isTue = WeekDayTag.TUESDAY in weekDays
                    isWed = WeekDayTag.WEDNESDAY in weekDays
                    isThu = WeekDayTag.THURSDAY in weekDays
                    isFri = WeekDayTag.FRIDAY in weekDays
                    isSat = WeekDayTag.SATURDAY in weekDays
                    name = application.getString(generatorDay.resName)
                    date = System.currentTimeMillis()
                }
                dbHelper.saveWorkoutDay(workoutDay)
                val generator = ExerciseGenerator(application)
                generator.entries.addAll(pool.map {
                    EvroTixExercise(it.exerciseTag, it.equipmentTagList, it.workoutLevelTag, it.generatorExerciseTechniqueInfoList, it.exerciseMuscleTagList)
                })
                var count = 0
                for ((index, setup) in generatorDay.generatorExerciseSetupList.withIndex()) {
                    val exercise = generator.createExercise(setup, index, profile) ?: continue
                    generator.removeEntry(exercise.tag_app_exercise)
                    exercise.id_workout_day = workoutDay.id
                    dbHelper.saveWorkoutExercise(exercise)
                    count++
                }
                workoutDay.exercise_count = count
                dbHelper.saveWorkoutDay(workoutDay)
                generatorDay to workoutDay
            }
            // Each workout day falls on each of its division's weekdays; the division's weekdays, in week order, become
            // the user's picked days in week order (one workout a picked day), or stay where the user picked fewer.
            val slots = workoutDays.flatMap { pair -> pair.first.daysOfWeekList.map { it to pair } }.sortedBy { it.first.ordinal }
            for (week in 1..weeks) {
                for ((index, slot) in slots.withIndex()) {
                    val workoutDay = slot.second.second
                    val day = EvroTixDay(
                        evroTixPhaseId = phase.id,
                        workoutDayId = workoutDay.id,
                        name = workoutDay.name,
                        tagWeek = week.toString(),
                        dayOfWeek = pickedDays.getOrNull(index) ?: slot.first.name,
                        // The plan starts on its first day; the others wait their turn.
                        workoutStatus = if (firstDay == null) "ACTUAL" else "",
                        workoutLevel = generatorPhase.workoutLevelTag.name
                    )
                    dbHelper.saveEvroTixDay(day)
                    if (firstDay == null) firstDay = day
                }
            }
        }
        plan.lastWorkoutId = firstDay?.id ?: ""
        dbHelper.saveEvroTixPlan(plan)
    }
}
