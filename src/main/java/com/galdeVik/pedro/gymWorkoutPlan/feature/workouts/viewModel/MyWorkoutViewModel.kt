package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.viewModel

import android.app.Application

import androidx.lifecycle.b0_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.y_2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlin.text.Regex

import calendar.CalendarUi
import calendar.CalendarWorkoutModel

import evrotix.EvroTixRepository

import dates.DateHelper

import event.EventLiveData

import myworkout.MyWorkoutRepository
import myworkout.WorkoutFragmentRepository

import resources.StringIds

class MyWorkoutViewModel(
    private val myWorkoutRepository: MyWorkoutRepository,
    private val evroTixRepository: EvroTixRepository,
    private val workoutFragmentRepository: WorkoutFragmentRepository,
    private val application: Application
) : v0_2() {

    private var uiEventsLiveData = EventLiveData<MyWorkoutEvent>()
    val uiEvents: EventLiveData<MyWorkoutEvent> = uiEventsLiveData
    private val lazyProgressHolder = lazy { b0_2<Int>() }
    /**
     * Properties initialize in declaration order, so each lazy holder must be declared above the
     * field that reads it. Reading the holder here also creates it at construction.
     */
    private val progressLiveData = getProgressLiveData()
    private val lazyPlanHolder = lazy { b0_2<EvroTixPlan>() }
    private val planLiveData = getPlanLiveData()
    private val lazyPlansHolder = lazy { b0_2<ArrayList<WorkoutPlan>>() }
    private val plansLiveData = getPlansLiveData()
    private val lazyCalendarHolder = lazy { b0_2<String>() }
    private val calendarLiveData = getCalendarLiveData()
    private val lazyTitleHolder = lazy { b0_2<String>() }
    private val titleLiveData = getTitleLiveData()

    // Title events
    fun getTitleEvents(): y_2<String> = titleLiveData

    // Plans events
    fun getPlansEvents(): y_2<ArrayList<WorkoutPlan>> = plansLiveData

    // Plan events
    fun getPlanEvents(): y_2<EvroTixPlan> = planLiveData

    // Calendar events
    fun getCalendarEvents(): y_2<String> = calendarLiveData

    // Workout completion events
    fun getProgressEvents(): y_2<Int> = progressLiveData

    /**
     * Publishes the title text provided by the repository.
     */
    private fun postScreenTitle() {
        getTitleLiveData().m(workoutFragmentRepository.getScreenTitle())
    }

    /**
     * Creates a new [WorkoutPlan] with an empty ID, the current timestamp, and a unique name
     * generated from the original plan's name.
     *
     * @param originalPlan The [WorkoutPlan] to copy.
     * @return A new [WorkoutPlan] instance with the copied and modified values.
     */
    private fun createPlanCopy(originalPlan: WorkoutPlan): WorkoutPlan {
        val uniqueName = buildUniquePlanName(
            originalName = originalPlan.name,
            existingPlans = workoutFragmentRepository.getExistingPlans(),
            application = application
        )
        // An empty id and the current time are handed to the new plan. Details and the tag are
        // taken unchanged from the original.
        return WorkoutPlan(
            "",
            System.currentTimeMillis(),
            uniqueName,
            originalPlan.details,
            originalPlan.tag_app_workout
        )
    }

    // -------------------------------------------------------------------------
    // Internal LiveData holders
    // -------------------------------------------------------------------------

    /** Returns (and lazily creates) the LiveData holder for the plans list. */
    private fun getPlansLiveData(): b0_2<ArrayList<WorkoutPlan>> = lazyPlansHolder.value

    /** Returns (and lazily creates) the LiveData holder for the active plan. */
    private fun getPlanLiveData(): b0_2<EvroTixPlan> = lazyPlanHolder.value

    /** Returns (and lazily creates) the LiveData holder for the title. */
    private fun getTitleLiveData(): b0_2<String> = lazyTitleHolder.value

    /** Returns (and lazily creates) the LiveData holder for the calendar. */
    private fun getCalendarLiveData(): b0_2<String> = lazyCalendarHolder.value

    /** Returns (and lazily creates) the LiveData holder for the completion progress. */
    private fun getProgressLiveData(): b0_2<Int> = lazyProgressHolder.value

    // -------------------------------------------------------------------------
    // Progress
    // -------------------------------------------------------------------------

    /**
     * Calculates the percentage of finished workout days for the plan.
     *
     * Fetches all phases for the plan, retrieves their workout days and counts
     * how many are COMPLETED or CANCEL, then returns the truncated percentage.
     *
     * @param evroTixPlan The currently active workout plan.
     * @return Completion percentage as an integer (0-100).
     */
    fun getCalendarProgressValue(evroTixPlan: EvroTixPlan): Int {
        var totalDays = 0
        var completedDays = 0
        evroTixRepository.getPhases(evroTixPlan.id).forEach { phase ->
            val days = evroTixRepository.getDays(phase.id)
            totalDays += days.size
            // Both COMPLETED and CANCEL count as finished. Any other status, including an empty
            // one, counts only toward the total.
            val daysCompleted = days.filter {
                it.workoutStatus == "COMPLETED" ||
                        it.workoutStatus == "CANCEL"
            }
            completedDays += daysCompleted.size
        }
        // For example, 3 finished days out of 8 gives 37.5, which truncates to 37. With no days at
        // all, 0f / 0f is NaN and toInt() turns it into 0.
        return ((completedDays.toFloat() / totalDays.toFloat()) * 100).toInt()
    }

    // -------------------------------------------------------------------------
    /**
     * Loads the list of [WorkoutPlan]s and posts it to [plansLiveData].
     */
    fun loadPlanList() {
        getPlansLiveData().m(workoutFragmentRepository.getPlanList())
    }

    // -------------------------------------------------------------------------
    // Plan duplication
    // -------------------------------------------------------------------------

    /**
     * Copies [workoutPlan] under a unique name, together with all its days and their exercises.
     */
    fun duplicateWorkoutPlan(workoutPlan: WorkoutPlan) {
        val planCopy = createPlanCopy(workoutPlan)
        // The plan copy is inserted first so its returned id can become the owner of the copied
        // days.
        val newPlanId = workoutFragmentRepository.insertWorkoutPlan(planCopy)
        workoutFragmentRepository.getWorkoutDays(workoutPlan.id).forEach { day ->
            val dayCopy = teldaVexDay(day, newPlanId)
            // Exercises are still read through the original day's id. Each copy is re-pointed to
            // the id returned for the inserted day.
            val newDayId = workoutFragmentRepository.insertWorkoutDay(dayCopy)
            workoutFragmentRepository.getWorkoutExercises(day.id).forEach { exercise ->
                exercise.id = ""
                exercise.id_workout_day = newDayId
                workoutFragmentRepository.insertWorkoutExercise(exercise)
            }
        }
    }

    /**
     * Returns a copy of [workoutDay] with an empty ID that belongs to the plan [newPlanId].
     */
    fun teldaVexDay(workoutDay: WorkoutDay, newPlanId: String): WorkoutDay {
        // The id is left empty and the owner is replaced with newPlanId. All other fields,
        // including the weekday flags, are carried over.
        return WorkoutDay(
            "",
            newPlanId,
            workoutDay.name,
            workoutDay.exercise_count,
            workoutDay.last_workout,
            workoutDay.date,
            workoutDay.tag_app_color,
            workoutDay.isSun,
            workoutDay.isMon,
            workoutDay.isTue,
            workoutDay.isWed,
            workoutDay.isThu,
            workoutDay.isFri,
            workoutDay.isSat
        )
    }

    /**
     * Builds a name of the form "name (suffix)" or "name (suffix N)" that does not
     * collide with the copies already present in [existingPlans].
     */
    fun buildUniquePlanName(
        originalName: String,
        existingPlans: ArrayList<WorkoutPlan>,
        application: Application
    ): String {
        val suffix = application.getString(StringIds.duplicatePlanSuffix)
        // Strip an existing copy suffix so copies of copies share the same base name
        val baseName = Regex(" \\(" + suffix + "( \\d+)?\\)$").replace(originalName, "")
        var highestCopy = 0
        for (plan in existingPlans) {
            val name = plan.name!!
            if (name.startsWith(baseName)) {
                // trim() drops the space between the base name and "(", so the remainder is
                // "(suffix)" or "(suffix N)". A name like "Legs Day (suffix)" leaves "Day
                // (suffix)", which does not match and is ignored.
                val remainder = name.substring(baseName.length).trim()
                if (Regex("\\(" + suffix + "( \\d+)?\\)").matches(remainder)) {
                    // A space inside the remainder means the numbered form. Every non-digit is
                    // stripped, so "(suffix 3)" yields 3.
                    if (remainder.contains(" ")) {
                        highestCopy = maxOf(highestCopy, Regex("\\D").replace(remainder, "").toInt())
                        continue
                    }
                    // The plain "(suffix)" form counts as the first copy.
                    highestCopy = maxOf(highestCopy, 1)
                }
            }
        }
        // If existing plans include "Legs (suffix)" and "Legs (suffix 3)", highestCopy is 3 and
        // the result is "Legs (suffix 4)". With no matching copy, the result is "Legs (suffix)".
        return if (highestCopy == 0) "$baseName ($suffix)" else "$baseName ($suffix ${highestCopy + 1})"
    }

    // -------------------------------------------------------------------------
    // Plan loading
    // -------------------------------------------------------------------------

    /**
     * Loads the currently active plan.
     *
     * If a plan exists its completion percentage is posted to [progressLiveData]
     * and the plan itself to [planLiveData]. The plan list and the title are
     * loaded in any case.
     */
    fun getCustomPlan() {
        evroTixRepository.getActivePlan()?.let { plan ->
            getProgressLiveData().m(getCalendarProgressValue(plan))
            getPlanLiveData().m(plan)
        }
        // The plan list and title are loaded even when there is no active plan.
        loadPlanList()
        postScreenTitle()
    }

    fun syncWorkouts() {
        myWorkoutRepository.syncWorkouts()
    }

    // -------------------------------------------------------------------------
    // lastWorkout update
    // -------------------------------------------------------------------------

    /**
     * Resets the status of every day of the active plan and schedules the last
     * week-1 day of the first phase as the next workout, today or one week later
     * if its weekday has already passed.
     */
    fun updateLastWorkout() {

        evroTixRepository.getActivePlan()?.let { plan ->
            val phases = evroTixRepository.getPhases(plan.id)
            // This expects the active plan to have at least one phase. Indexing an empty list
            // throws.
            val firstPhase = phases[0]

            phases.forEach { phase ->
                val evroTixDays = evroTixRepository.getDays(phase.id)

                // Every day in every phase has its status cleared before the next workout is
                // chosen.
                evroTixDays.forEach { day ->
                    day.workoutStatus = ""
                }

                evroTixRepository.updateDays(evroTixDays)
            }

            // first() picks the week-1 day of the first phase that comes earliest in the week. It
            // throws if that phase has no day tagged "1".
            val week1Days =
                evroTixRepository.getDays(firstPhase.id)
                    .filter { evroTixDay ->
                        evroTixDay.tagWeek == "1"
                    }
                    .sortedBy { DateHelper.toCalendarDayOfWeek(it.dayOfWeek) }
                    .first()

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()

            // Both sides use the Calendar.DAY_OF_WEEK numbering. If the chosen weekday is earlier
            // than today's, the date moves 7 days ahead. If it is the same or later, today's date
            // is kept.
            val newDate = if (DateHelper.toCalendarDayOfWeek(week1Days.dayOfWeek) < calendar.get(
                    Calendar.DAY_OF_WEEK
                )
            ) {
                DateHelper.normalizeDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7))
            } else {
                DateHelper.normalizeDate(System.currentTimeMillis())
            }

            plan.lastWorkoutId = week1Days.id

            plan.lastWorkoutDate = newDate

            evroTixRepository.updatePlan(plan)
        }

    }

    fun checkWorkoutNavigation() {
        if (myWorkoutRepository.shouldNavigateToAccount()) {
            uiEventsLiveData.m(MyWorkoutEvent.NavigateToAccount)
        }
    }

    fun onCalendarDaySelected(calendarWorkoutModel: CalendarWorkoutModel) {
        val calendarUi = if (calendarWorkoutModel.hasWorkout()) CalendarUi.Status.HAS_WORKOUT else CalendarUi.Status.HAS_NO_WORKOUT
        getCalendarLiveData().m(workoutFragmentRepository.getCalendarDayText(
            calendarUi,
            calendarWorkoutModel.timeInMillis()
        ))
    }
}
