/*
 * Runs the screen state for a phased workout plan: it reads the plan, its phases and their days
 * from WorkoutRepository, sets each day's status to "", "ACTUAL", "CANCEL" or "COMPLETED", and
 * publishes results through observable holders. The plan's lastWorkoutId and lastWorkoutDate are
 * the shared state that marks the current day and the active one-week window. Each advance, repeat
 * and restart action stores new days and plan, then calls updateWorkoutStatuses to reassign the
 * current week's statuses, then loadWeeks to rebuild the week list. initialize must run first, as
 * advancePhase and advanceWeek act only once planData holds a plan.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import metaevents.MetaEventLogger
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import time.TimeProvider
import livedata.SingleLiveEvent
import app.workout2.StageInfoModel as PhaseHeader
import app.workout2.PhaseSummaryItem as PlanSummary
import app.workout2.WeekStatusModel as WeekItem
import app.workout2.ResumeWeekModel as WeekSummary
import app.workout2.ExerciseStatus as WorkoutDayStatus
import app.workout2.WorkoutInfoModel
import app.workout2.ExerciseStatus as WorkoutPhaseStatus
import workoutdata.WorkoutRepository
import app.evrotix.adapter.CardAction
import workoutcards.ExerciseSelection.SelectableExercise
import utils.DateUtils
import utils.ListStatistics
import java.util.Calendar
import androidx.lifecycle.H_2
import app.billing2.AppHelpers
import app.model.workout.ShowTutorialEvent
import app.model.workout.EvroTixDayWithAction
import app.model.workout.WorkoutAction

/**
 * The two loggers receive the same event names for the actions that log; repository is public, and
 * initialize() and showTutorial read its database context.
 */
class EvroTixViewModel(
    private val registerFirebaseEvents: AnalyticsTracker,
    private val registerMetaEvents: MetaEventLogger,
    val repository: WorkoutRepository,
) : ViewModel() {

    // Navigation events
    private val _events = SingleLiveEvent<LoginEvent>()
    /**
     * Carries RestartAllowed from requestRestart and ShowTutorialEvent from showTutorial.
     */
    val events: SingleLiveEvent<LoginEvent> get() = _events

    private val _planData = H_2<EvroTixPlan>()
    val planData: LiveData<EvroTixPlan> get() = _planData

    /**
     * Rebuilt whole by loadWeeks: index 0 is the selected phase's PhaseHeader, followed by one
     * WeekItem per distinct week tag of that phase.
     */
    private val _weekListData = H_2<List<Any>>()
    val weekListData: LiveData<List<Any>> get() = _weekListData

    private val _phaseData = H_2<List<PhaseHeader>>()
    private val phaseData: LiveData<List<PhaseHeader>> get() = _phaseData

    /**
     * The plan's phases; updateWorkoutStatuses, finishWorkout and changeWorkoutDay recompute
     * progress only when this already holds a list.
     */
    private val _phasesData = H_2<List<EvroTixPhase>>()
    val phasesData: LiveData<List<EvroTixPhase>> get() = _phasesData

    /**
     * Selected is the phase loadWeeks last built the week list for; current is the phase the plan
     * is in, which loadWeeks seeds only while it is empty and the phase-moving actions set
     * directly.
     */
    private val _selectedPhaseData = H_2<EvroTixPhase>()
    val selectedPhaseData: LiveData<EvroTixPhase> get() = _selectedPhaseData

    private val _currentPhaseData = H_2<EvroTixPhase>()
    val currentPhaseData: LiveData<EvroTixPhase> get() = _currentPhaseData

    /**
     * One card tap: the day paired with the action chosen on its card.
     */
    private val _actionData = H_2<EvroTixDayWithAction>()
    val actionData: LiveData<EvroTixDayWithAction> get() = _actionData

    /**
     * Whole-plan percentage of days that are COMPLETED or CANCEL, truncated to an Int by
     * updateProgress; isPlanCompleted tests it for exactly 100.
     */
    private val _progressData = H_2<Int>()
    val progressData: LiveData<Int> get() = _progressData

    /**
     * Nullable so EventSender.send(null) can clear a pending destination.
     */
    private val _navigationData = MutableLiveData<EvroTixEvent?>()
    val navigationData: LiveData<EvroTixEvent?> get() = _navigationData

    private val _phaseEditData = MutableLiveData<PhaseInfo?>()
    val phaseEditData: LiveData<PhaseInfo?> get() = _phaseEditData

    /**
     * Set to true at the end of advancePhase, whether or not a plan was loaded.
     */
    private val _finishedData = MutableLiveData<Boolean>()
    val finishedData: LiveData<Boolean> get() = _finishedData

    /**
     * Falls back to a default EvroTixPlan when none is stored, loads its phases, and only when the
     * last workout day exists fixes the start week, refreshes statuses and builds the week list
     * for that day's phase.
     */
    fun initialize(context: Context) {
        val plan = repository.getEvroTixPlan() ?:
            EvroTixPlan()

        reloadPhases(plan.id)

        val workout = repository.getEvroTixDay(plan.lastWorkoutId)
        if (workout != null) {

            // With lastWorkoutDate at -1L, initLastWorkout first picks the start date and day, so
            // updateWorkoutStatuses below compares the clock against a real date.
            if (plan.lastWorkoutDate == -1L) {
                initLastWorkout(plan, workout.evroTixPhaseId)
            }

            updateWorkoutStatuses()
            loadWeeks(workout.evroTixPhaseId)
        }

        // Re-read from storage after the updates above, so planData carries the lastWorkoutId and
        // lastWorkoutDate they saved.
        refreshPlan()
    }

    /**
     * Re-read from the repository on each access. An empty EvroTixDay is returned when no
     * plan or day is found.
     */
    val lastWorkout: EvroTixDay
        get() = repository.getEvroTixPlan()?.lastWorkoutId
            ?.let { repository.getEvroTixDay(it) }
            ?: EvroTixDay()


    fun getWorkoutDay(id: String): EvroTixDay? {
        return repository.getEvroTixDay(id)
    }

    /**
     * getEvroTixPhase is used as non-null here, so the position is read directly.
     */
    fun getPhasePosition(evroTixStageId: String): Int {
        val phase = repository.getEvroTixPhase(evroTixStageId)
        return phase.phasePosition
    }

    /**
     * Moves the plan to the earliest weekday of week "1" in the phase one position higher, then
     * rebuilds statuses, phases and weeks for it; the !! throws if the plan's last workout day is
     * missing.
     */
    fun advancePhase() {
        val plan = planData.value
        if (plan != null) {
            val lastWorkout = repository.getEvroTixDay(plan.lastWorkoutId)
            val currentPhase = repository.getEvroTixPhase(lastWorkout!!.evroTixPhaseId)
            val phases = repository.getEvroTixPhases(plan.id)
            var nextPhase = EvroTixPhase()
            // If several phases share the next position, the last one in the list wins.
            phases.forEach {
                if (it.phasePosition == currentPhase.phasePosition.plus(1)) {
                    nextPhase = it
                }
            }

            // Only week "1" of the phase one position above the current one is used. If no phase
            // matches, nextPhase stays a default EvroTixPhase. first() throws
            // NoSuchElementException when the list is empty.
            val workout = repository
                .getEvroTixDays(nextPhase.id).filter { it.tagWeek == "1" }
                .sortedWith(DayOfWeekListComparator)

            plan.lastWorkoutId = workout.first().id
            // 604800000 ms = one week
            plan.startedDate = DateUtils.normalizeDate(System.currentTimeMillis() + 604800000L)
            plan.lastWorkoutDate = DateUtils.normalizeDate(System.currentTimeMillis() + 604800000L)
            repository.saveEvroTixPlan(plan)

            // Both dates were set one week from now, so as long as the normalized date stays after
            // the current time, updateWorkoutStatuses takes its currentDate < lastWorkoutDate
            // branch: the first non-completed day of the new week becomes ACTUAL and the rest "".
            updateWorkoutStatuses()
            // Set before loadWeeks, which only fills the current phase while it is empty.
            _currentPhaseData.value = nextPhase
            reloadPhases(plan.id)
            loadWeeks(workout.first().evroTixPhaseId)
        }
        // Both events are logged even when planData holds no plan.
        registerFirebaseEvents.logEvent("advance_phase_custom_workout")
        registerMetaEvents.logEvent("advance_phase_custom_workout")
        // Sets the same, now-mutated plan object again so observers are told about the new
        // lastWorkoutId and dates.
        _planData.value = _planData.value
        _finishedData.value = true
    }

    /**
     * Moves the plan to the earliest weekday of the next week in the same phase; tagWeek must
     * parse as an Int, and first() throws NoSuchElementException when the phase has no such week.
     */
    fun advanceWeek() {
        val plan = planData.value
        if (plan != null) {
            val lastWorkout = repository.getEvroTixDay(plan.lastWorkoutId)
            val phaseWorkouts = repository.getEvroTixDays(lastWorkout!!.evroTixPhaseId)

            // The next tag is computed numerically, e.g. "2" gives 3, which is then matched as
            // "3".
            val workouts = phaseWorkouts.filter { it.tagWeek == (lastWorkout.tagWeek.toInt().plus(1)).toString() }
                .sortedWith(DayOfWeekComparator)

            plan.lastWorkoutId = workouts.first().id
            plan.startedDate = DateUtils.normalizeDate(System.currentTimeMillis() + 604800000L)
            plan.lastWorkoutDate = DateUtils.normalizeDate(System.currentTimeMillis() + 604800000L)

            repository.saveEvroTixPlan(plan)

            updateWorkoutStatuses()
            loadWeeks(workouts.first().evroTixPhaseId)
        }
        _planData.value = _planData.value
        registerFirebaseEvents.logEvent("advance_week_custom_workout")
        registerMetaEvents.logEvent("advance_week_custom_workout")
    }

    /**
     * False while progress has not been computed, since null never equals 100.
     */
    fun isPlanCompleted(): Boolean {
        return _progressData.value == 100
    }

    fun clearPlan() {
        repository.clearEvroTix()
    }

    /**
     * Marks the day COMPLETED and records the session as a BraraVikDay with one FinishedExercise
     * per selected exercise; the other days' statuses are not reassigned here, only the week list
     * and progress are refreshed. Nothing happens when the id matches no day.
     */
    fun finishWorkout(id: String, exerciseList: ArrayList<SelectableExercise>, workoutDuration: Long) {
        val workoutDay = repository.getEvroTixDay(id)
        if (workoutDay != null) {
            workoutDay.workoutStatus = WorkoutDayStatus.COMPLETED.toString()
            repository.updateEvroTixDay(workoutDay)

            // braraVik.id and braraVik.date are read back below to link each FinishedExercise to
            // this record.
            val braraVik = BraraVikDay(
                TimeProvider.m2(),
                workoutDay.id,
                workoutDay.evroTixPhaseId,
                workoutDay.name,
                workoutDuration,
                0L,
                0L,
                0L,
                "",
                0,
                3
            )

            val finishedExerciseList = ArrayList<FinishedExercise>()

            exerciseList.forEach {
                // Unselected exercises are left out of the stored session.
                if (it.isSelected) {
                    val exercise = FinishedExercise(
                        "",
                        braraVik.id,
                        it.exercise.id_user_exercise,
                        it.exercise.tag_app_exercise,
                        braraVik.date,
                        it.exercise.list_series,
                        it.exercise.type_serie,
                        it.exercise.note,
                        it.exercise.position
                    )
                    finishedExerciseList.add(exercise)
                }
            }
            // The session row is inserted before its exercises, which refer to it by id.
            repository.insertBraraVikDay(braraVik)
            repository.insertFinishedExercises(finishedExerciseList)

            loadWeeks(workoutDay.evroTixPhaseId)
            _phasesData.value?.run { updateProgress(this) }

        }
    }

    /**
     * Clears every day of the plan's current phase and points the plan at the earliest week-1 day,
     * dating it this week or next by today's weekday.
     */
    fun repeatPhase() {
        val plan = repository.getEvroTixPlan()
        // Works on a copy, so the stored plan changes only through updateEvroTixPlan below.
        val planCopy = plan?.copy() ?: EvroTixPlan()
        val lastWorkout = repository.getEvroTixDay(planCopy.lastWorkoutId)
        if (lastWorkout != null) {
            val workouts = repository.getEvroTixDays(lastWorkout.evroTixPhaseId)

            // forEach mutates the day objects that workouts also holds, so the save below writes
            // the cleared statuses.
            workouts
                .sortedWith(TagWeekComparator)
                .forEach { it.workoutStatus = "" }

            repository.updateEvroTixDays(workouts)

            // first() picks the earliest week-1 day by weekday and throws
            // NoSuchElementException if week 1 has no days.
            val firstWorkout =
                workouts.filter { it.tagWeek == "1" }.sortedWith(DayOfWeekListComparator).first()

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            // Worked case: if the first day maps to 2 and today's DAY_OF_WEEK is 4 (Wednesday), 2
            // < 4 means the day is already past, so the plan starts one week ahead; if it maps to
            // 6, the plan starts today.
            val date =
                if (DateUtils.getCalendarDayOfWeek(firstWorkout.dayOfWeek) < calendar.get(Calendar.DAY_OF_WEEK)) {
                    DateUtils.normalizeDate(System.currentTimeMillis() + 604800000L)
                } else {
                    DateUtils.normalizeDate(System.currentTimeMillis())
                }

            planCopy.lastWorkoutId = firstWorkout.id
            planCopy.lastWorkoutDate = date
            repository.updateEvroTixPlan(planCopy)

            updateWorkoutStatuses()
            // The repeated phase is the current one (after the summary's restart, the first phase).
            _currentPhaseData.value = repository.getEvroTixPhase(lastWorkout.evroTixPhaseId)
            loadWeeks(lastWorkout.evroTixPhaseId)
        }

        registerFirebaseEvents.logEvent("repeat_phase_custom_workout")
        registerMetaEvents.logCustomEvent("repeat_phase_custom_workout")
    }

    /**
     * Clears only the days of the plan's current week and points the plan at that week's earliest
     * weekday, using the same this-week-or-next date rule as repeatPhase.
     */
    fun repeatWeek() {
        val plan = repository.getEvroTixPlan()
        val planCopy = plan?.copy()
        val lastWorkout = planCopy?.lastWorkoutId?.let { repository.getEvroTixDay(it) }
        if (lastWorkout != null) {
            val workouts = repository.getEvroTixDays(lastWorkout.evroTixPhaseId)

            val newWorkoutList = arrayListOf<EvroTixDay>()

            // All these days share one tagWeek and are sorted by weekday, so first() below is
            // the earliest of these days in the week.
            workouts.filter { it.tagWeek == lastWorkout.tagWeek }
                .sortedWith(DayOfWeekComparator)
                .forEach {
                    it.workoutStatus = ""
                    newWorkoutList.add(it)
                }

            repository.updateEvroTixDays(newWorkoutList)

            val firstWorkout =
                newWorkoutList.first()

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            val date =
                if (DateUtils.getCalendarDayOfWeek(firstWorkout.dayOfWeek) < calendar.get(Calendar.DAY_OF_WEEK)) {
                    DateUtils.normalizeDate(System.currentTimeMillis() + 604800000L)
                } else {
                    DateUtils.normalizeDate(System.currentTimeMillis())
                }

            // planCopy cannot be null here, because lastWorkout is non-null only when planCopy
            // was.
            planCopy!!.lastWorkoutId = firstWorkout.id
            planCopy.lastWorkoutDate = date
            repository.updateEvroTixPlan(planCopy)

            updateWorkoutStatuses()
            loadWeeks(lastWorkout.evroTixPhaseId)
        }

        registerFirebaseEvents.logEvent("repeat_week_custom_workout")
        registerMetaEvents.logEvent("repeat_week_custom_workout")
    }

    /**
     * Clears every day in every phase, then starts again at the first phase in the repository's
     * list; phases[0] throws when the plan has no phases. Nothing happens when no plan is stored,
     * and no event is logged.
     */
    fun restartPlan() {
        val plan = repository.getEvroTixPlan()
        if (plan != null) {
            val phases = repository.getEvroTixPhases(plan.id)
            val firstPhase = phases[0]
            phases.forEach { phase ->
                val workouts = repository.getEvroTixDays(phase.id)
                workouts.forEach { it.workoutStatus = "" }
                repository.updateEvroTixDays(workouts)
            }

            val workouts = repository.getEvroTixDays(firstPhase.id)

            // The plan starts again at week 1's first day of the week, as advancePhase picks it.
            val firstWorkout = workouts.filter { it.tagWeek == "1" }.sortedWith(DayOfWeekListComparator).first()

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            val date = if (DateUtils.getCalendarDayOfWeek(firstWorkout.dayOfWeek) < calendar.get(Calendar.DAY_OF_WEEK)) {
                DateUtils.normalizeDate(System.currentTimeMillis() + 604800000L)
            } else {
                DateUtils.normalizeDate(System.currentTimeMillis())
            }

            plan.lastWorkoutId = firstWorkout.id
            plan.lastWorkoutDate = date
            repository.updateEvroTixPlan(plan)

            // Whatever loadWeeks seeds as the current phase is then overwritten by firstPhase.
            updateWorkoutStatuses()
            loadWeeks(firstWorkout.evroTixPhaseId)
            _currentPhaseData.value = firstPhase
            reloadPhases(plan.id)
        }
    }

    /**
     * Sends RestartAllowed only when a plan is stored; otherwise no event is sent.
     */
    fun requestRestart() {
        if (repository.hasEvroTixPlan()) {
            _events.value = LoginEvent.RestartAllowed
        }
    }

    fun editPhaseInfo(phaseTitle: String, phaseDescription: String) {
        _phaseEditData.value = PhaseInfo(phaseTitle, phaseDescription)
    }

    /**
     * Pairs the tapped day with its card action for the actionData observer.
     */
    fun onCardActionClick(evroTixDay: EvroTixDay, actionInCard: CardAction) {
        _actionData.value = EvroTixDayWithAction(evroTixDay, actionInCard)
    }

    /**
     * Makes evroTixDay the plan's ACTUAL day: every still-open day ("" or ACTUAL) before it, in an
     * earlier phase, an earlier week or an earlier weekday of its week, becomes CANCEL, and days
     * after it are reopened. COMPLETED days before it stay COMPLETED. Only changed days are saved.
     */
    fun changeWorkoutDay(evroTixDay: EvroTixDay) {
        val phase = repository.getEvroTixPhase(evroTixDay.evroTixPhaseId)

        val updatedWorkouts = ArrayList<EvroTixDay>()

        val plan = repository.getEvroTixPlan() ?: EvroTixPlan()
        val phases = repository.getEvroTixPhases(plan.id)
        // Each return@forEach leaves just the current day's lambda, so a day takes the first rule
        // that matches and the loop moves on to the next day.
        phases.forEach { p ->
            val workouts = repository.getEvroTixDays(p.id)

            workouts.forEach { w ->
                if (p.phasePosition < phase.phasePosition &&
                    (w.workoutStatus == "" || w.workoutStatus == "ACTUAL")
                ) {
                    w.workoutStatus = "CANCEL"
                    updatedWorkouts.add(w)
                    return@forEach
                }

                if (p.phasePosition == phase.phasePosition) {
                    // Week tags are compared as strings here.
                    if (
                        w.tagWeek.compareTo(evroTixDay.tagWeek) < 0 &&
                        (w.workoutStatus == "" || w.workoutStatus == "ACTUAL")
                    ) {
                        w.workoutStatus = "CANCEL"
                        updatedWorkouts.add(w)
                        return@forEach
                    }

                    if (
                        w.tagWeek == evroTixDay.tagWeek &&
                        DateUtils.getCalendarDayOfWeek(w.dayOfWeek) < DateUtils.getCalendarDayOfWeek(evroTixDay.dayOfWeek) &&
                        (w.workoutStatus == "" || w.workoutStatus == "ACTUAL")
                    ) {
                        w.workoutStatus = "CANCEL"
                        updatedWorkouts.add(w)
                        return@forEach
                    }

                    // The matching day becomes ACTUAL and the plan points at it, dated today, so
                    // later status passes treat today as inside the plan's week.
                    if (
                        w.tagWeek == evroTixDay.tagWeek &&
                        DateUtils.getCalendarDayOfWeek(w.dayOfWeek) == DateUtils.getCalendarDayOfWeek(evroTixDay.dayOfWeek)
                    ) {
                        w.workoutStatus = "ACTUAL"
                        updatedWorkouts.add(w)

                        plan.lastWorkoutId = w.id
                        plan.lastWorkoutDate = DateUtils.normalizeDate(System.currentTimeMillis())
                        repository.updateEvroTixPlan(plan)
                        return@forEach
                    }

                    // Later weekdays of the same week reopen to "" unless COMPLETED, which also
                    // reopens CANCEL days.
                    if (
                        w.tagWeek == evroTixDay.tagWeek &&
                        DateUtils.getCalendarDayOfWeek(w.dayOfWeek) > DateUtils.getCalendarDayOfWeek(evroTixDay.dayOfWeek) &&
                        w.workoutStatus != "COMPLETED"
                    ) {
                        w.workoutStatus = ""
                        updatedWorkouts.add(w)
                        return@forEach
                    }

                    if (
                        w.tagWeek.compareTo(evroTixDay.tagWeek) > 0 &&
                        (w.workoutStatus == "CANCEL" || w.workoutStatus == "ACTUAL")
                    ) {
                        w.workoutStatus = ""
                        updatedWorkouts.add(w)
                    }
                    return@forEach
                }

                // Days of later phases go back to "" only if CANCEL or ACTUAL; COMPLETED ones keep
                // their status.
                if (p.phasePosition > phase.phasePosition &&
                    (w.workoutStatus == "CANCEL" || w.workoutStatus == "ACTUAL")
                ) {
                    w.workoutStatus = ""
                    updatedWorkouts.add(w)
                }
            }
        }
        // The plan is saved again even when no day matched the chosen weekday.
        repository.updateEvroTixDays(updatedWorkouts)
        repository.updateEvroTixPlan(plan)

        // The plan object edited above is published, and the current phase becomes the chosen
        // day's phase.
        _planData.value = plan
        _currentPhaseData.value = phase
        loadWeeks(phase.id)
        _phasesData.value?.run { updateProgress(this) }
    }

    /**
     * Fills the passed model in place: its exercise count, and an estimated time from
     * ListStatistics.
     */
    fun updateWorkoutInfo(workoutInfoModel: WorkoutInfoModel) {
        val exercises = repository.getExercises(workoutInfoModel.workoutDayId)
        workoutInfoModel.workoutExerciseNumber = exercises.size
        workoutInfoModel.workoutTime =
            ListStatistics.estimateTime(exercises)
    }

    fun onCreateNewClick() {
        _navigationData.value = EvroTixEvent.CREATE_NEW_CUSTOM_WORKOUT
    }

    /**
     * Builds the whole-plan summary: both time fields sum each phase's period digit, workouts
     * counts every day, and series and volume cover only COMPLETED days.
     */
    fun summarizeCurrentPlan(): PlanSummary {
        var totalTime = 0
        var actualTime = 0
        var totalWorkouts = 0
        var workoutsCompleted = 0
        var totalSeries = 0
        var totalVolumen = 0

        val plan = repository.getEvroTixPlan() ?: EvroTixPlan()
        val phases = repository.getEvroTixPhases(plan.id)
        phases.forEach {
            // Only the first digit of the period counts, e.g. "4 weeks" adds 4; a period with no
            // digit makes first() throw NoSuchElementException.
            totalTime += it.period.filter { it.isDigit() }.first().digitToInt()
            actualTime += it.period.filter { it.isDigit() }.first().digitToInt()

            val workouts = repository.getEvroTixDays(it.id)
            totalWorkouts += workouts.size

            workouts.forEach {
                if (it.workoutStatus == "COMPLETED") {
                    workoutsCompleted += 1

                    val exercises = repository.getExercises(it.workoutDayId)
                    totalSeries += exercises.size
                    // Volume is truncated to Int per day before summing.
                    totalVolumen += (ListStatistics.calculateVolume(
                        exercises, repository.getWeightUnit()
                    ).toInt())
                }
            }
        }
        return PlanSummary(
            totalTime,
            actualTime,
            totalWorkouts,
            workoutsCompleted,
            totalSeries,
            totalVolumen
        )
    }

    fun onDetailsClick() {
        _navigationData.value = EvroTixEvent.CUSTOM_WORKOUT_DETAILS
    }

    /** Editing the plan's workouts goes through the custom-workout restart flow. */
    fun editWorkouts() {
        _navigationData.value = EvroTixEvent.RESTART_CUSTOM_WORKOUT
    }

    /** The navigation events under the name the menu listener sends them. */
    val event = EventSender()

    /**
     * Lets the menu listener write navigationData; send(null) clears it.
     */
    inner class EventSender {
        fun send(value: EvroTixEvent?) {
            _navigationData.value = value
        }
    }

    /**
     * Republishes the stored plan, or a default one when none is stored.
     */
    private fun refreshPlan() {
        val plan = repository.getEvroTixPlan() ?: EvroTixPlan()
        _planData.value = plan
    }

    // The names the plan screens observe and set; the same data as above where there is one.
    val plan: H_2<EvroTixPlan> get() = _planData
    val mutablePlan: H_2<EvroTixPlan> get() = _planData
    val phases: H_2<List<EvroTixPhase>> get() = _phasesData
    val phaseProgressLive: H_2<List<Any>> get() = _weekListData
    val selectedPhaseLive: H_2<EvroTixPhase> get() = _selectedPhaseData
    /**
     * The property's getter would be named getCurrentPhaseLive on the JVM, the same signature as
     * the function below, so JvmName renames the getter to avoid the clash.
     */
    @get:JvmName("currentPhaseLiveData")
    val currentPhaseLive: H_2<EvroTixPhase> get() = _currentPhaseData
    fun getCurrentPhaseLive(): H_2<EvroTixPhase> = _currentPhaseData
    val dialogActionLive: H_2<EvroTixDayWithAction> get() = _actionData
    val percentageLive: H_2<Int> get() = _progressData
    /**
     * lazyOf wraps the holder already created, so no deferred work happens on first access.
     */
    val percentageLazy: Lazy<H_2<Int>> = lazyOf(_progressData)
    /** Where the screen goes next. */
    val mutableFinish = H_2<WorkoutAction>()
    val finish: H_2<WorkoutAction> get() = mutableFinish
    /** The phase whose details are shown. */
    val mutableHistory = H_2<app.model.workout.PhaseInfo>()
    val history: H_2<app.model.workout.PhaseInfo> get() = mutableHistory
    /** True once a phase was advanced, for the confirmation toast. */
    val mutableToast = H_2<Boolean>()
    val toast: H_2<Boolean> get() = mutableToast
    /**
     * Expose the two loggers to the screens.
     */
    val firebaseEvents: AnalyticsTracker get() = registerFirebaseEvents
    val metaEvents: MetaEventLogger get() = registerMetaEvents

    // Read by the change-routine confirm.
    val currentPlan: H_2<EvroTixPlan> get() = _planData
    fun currentPhase(): H_2<EvroTixPhase> = _currentPhaseData
    /**
     * Day list for one phase, filled by loadPhase or setDays; loadWeeks does not touch it.
     */
    private val _phaseDays = H_2<List<EvroTixDay>>()
    fun phaseDays(): H_2<List<EvroTixDay>> = _phaseDays
    fun setDays(days: List<EvroTixDay>) {
        _phaseDays.value = days
    }

    /** Loads the days of a phase and its weeks. */
    fun loadPhase(phaseId: String) {
        _phaseDays.value = repository.getEvroTixDays(phaseId)
        loadWeeks(phaseId)
    }

    /**
     * As initialize(context), and the plan's progress is set from its phases at once: the phase list
     * it posts arrives only later, and the page's header and plan-done card read the progress as
     * soon as it opens.
     */
    fun initialize() {
        initialize(repository.database.context)
        updateProgress(repository.getEvroTixPhases(repository.getEvroTixPlan()?.id ?: ""))
    }

    /**
     * Re-read on each call through lastWorkout, so it reflects the latest stored plan.
     */
    fun getActualWorkoutDay(): EvroTixDay = lastWorkout

    fun loadPhases(planId: String) = reloadPhases(planId)

    /**
     * Both this and resetPlan run restartPlan, which resets the whole plan, not a single phase.
     */
    fun restartPhase() = restartPlan()

    fun resetPlan() = restartPlan()

    /** Sends ShowTutorialEvent while the plan tutorial has not been seen. */
    fun showTutorial() {
        // The preference defaults to true, so the event fires when the key has never been written.
        if (AppHelpers.getBooleanPreference(repository.database.context, "SHOW_TUTORIAL_CUSTOM_WORKOUT", true)) {
            _events.value = ShowTutorialEvent
        }
    }

    /**
     * Hands the fresh list to postValue, then sets the value already held again, if any, so
     * observers get a notification at once.
     */
    private fun reloadPhases(id: String) {
        _phasesData.postValue(repository.getEvroTixPhases(id))
        _phasesData.value?.run { _phasesData.value = _phasesData.value }
    }

    /**
     * Builds the week list for one phase: a PhaseHeader, then for each distinct week tag a
     * WeekItem holding that week's days in weekday order, plus a summary for the plan's current
     * week once it is all finished. It also marks the phase as selected.
     */
    fun loadWeeks(evroTixStageId: String) {
        // Obtener el plan
        val plan = repository.getEvroTixPlan()

        val modelList = mutableListOf<Any>()

        val workouts = repository.getEvroTixDays(evroTixStageId)
        val keys = HashSet<String>()

        val workoutWeekList = arrayListOf<EvroTixDay>()

        workouts.forEach {
            // HashSet.add returns true only for a tag not seen yet, so one day per tag is kept.
            if (keys.add(it.tagWeek)) {
                workoutWeekList.add(it)
            }
        }

        // Week tags are sorted as strings; each tag must parse as an Int for the WeekItem below.
        val weeks = workoutWeekList
            .map { it.tagWeek }
            .sortedWith(StringComparator)

        // Both stay null when no plan or last workout day is stored; resolveWorkoutStatus then
        // marks every week NEXT.
        val currentWorkout = plan?.lastWorkoutId?.let { repository.getEvroTixDay(it) }
        val actualPhase = currentWorkout?.evroTixPhaseId?.let { repository.getEvroTixPhase(it) }
        val selectedPhase = repository.getEvroTixPhase(evroTixStageId)

        modelList.add(buildPhaseModel(actualPhase, selectedPhase, currentWorkout, workouts, weeks.size))

        // Actualizar selección
        _selectedPhaseData.value = selectedPhase
        if (_currentPhaseData.value == null) {
            _currentPhaseData.value = selectedPhase
        }

        weeks.forEach { weekTag ->
            val exerciseWeekList = arrayListOf<Any>()
            val weekItems = workouts
                .filter { it.tagWeek == weekTag }
                .sortedWith(DayOfWeekComparator)

            val listWithPhase = weekItems.toWorkoutInfoList()
            exerciseWeekList.addAll(listWithPhase)

            // A summary is added only to the current week once all of its days are finished
            if (currentWorkout != null &&
                weekItems.all { it.workoutStatus == "COMPLETED" || it.workoutStatus == "CANCEL" } &&
                currentWorkout.evroTixPhaseId == weekItems[0].evroTixPhaseId &&
                currentWorkout.tagWeek == weekItems[0].tagWeek
            ) {
                // The last tag gets a summary of the whole phase through summarizeWorkouts; any
                // other week gets its own week summary.
                val weekSummary =
                    if (spotIsLastWeek(weeks.maxOrNull(), weekTag)) {
                        summarizeWorkouts(workouts.toWorkoutInfoList())
                    } else {
                        summarizeWeek(listWithPhase)
                    }
                exerciseWeekList.add(weekSummary)
            }

            // The week number comes from the tag, and its status from where the plan stands
            // compared to the selected phase.
            modelList.add(
                WeekItem(
                    weekTag.toInt(),
                    exerciseWeekList,
                    resolveWorkoutStatus(
                        weekTag.toInt(),
                        currentWorkout,
                        actualPhase,
                        selectedPhase.phasePosition
                    )
                )
            )
        }

        // Notificar datos una sola vez
        _weekListData.value = modelList
    }

    /**
     * Reassigns statuses of the plan's current week from the clock: inside the week after
     * lastWorkoutDate, past days become CANCEL and today's or the next open day ACTUAL; before
     * that week the first non-completed day becomes ACTUAL; after it every open day becomes
     * CANCEL. Progress is recomputed last.
     */
    fun updateWorkoutStatuses() {
        val plan = repository.getEvroTixPlan() ?: EvroTixPlan()
        val workout = repository.getEvroTixDay(plan.lastWorkoutId)
        if (workout != null) {

            val workoutListWeek =
                repository.getEvroTixDays(workout.evroTixPhaseId)
                    .filter { it.tagWeek == workout.tagWeek }
                    .sortedWith(DayOfWeekPhaseComparator)

            val currentDate = System.currentTimeMillis()
            val nextWorkoutWeek = plan.lastWorkoutDate + 604800000L

            var i = 0
            var activeWorkoutAssigned = false

            // Worked case inside the window, today Wednesday (4), days mapping to 2, 4 and 6, all
            // "": the 2 day becomes CANCEL, the 4 day ACTUAL and the plan's lastWorkoutId, and the
            // 6 day stays "". Had the 4 day been COMPLETED, no rule touches it and the 6 day
            // becomes ACTUAL.
            if (
                currentDate < nextWorkoutWeek &&
                currentDate > plan.lastWorkoutDate
            ) {

                val calendar = Calendar.getInstance()

                calendar.timeInMillis = currentDate

                workoutListWeek.forEach {
                    if (DateUtils.getCalendarDayOfWeek(it.dayOfWeek) < calendar.get(Calendar.DAY_OF_WEEK)
                        && it.workoutStatus != "COMPLETED"
                    ) {
                        it.workoutStatus = "CANCEL"
                        return@forEach
                    }

                    if (DateUtils.getCalendarDayOfWeek(it.dayOfWeek) == calendar.get(Calendar.DAY_OF_WEEK) &&
                        it.workoutStatus == ""
                    ) {
                        it.workoutStatus = "ACTUAL"
                        plan.lastWorkoutId = it.id
                        activeWorkoutAssigned = true
                        return@forEach
                    }

                    if (it.workoutStatus == "ACTUAL") {
                        activeWorkoutAssigned = true
                        return@forEach
                    }

                    // Only the first open day after today can become ACTUAL, and only if no day is
                    // ACTUAL yet in this pass.
                    if (it.workoutStatus == "" && !activeWorkoutAssigned) {
                        it.workoutStatus = "ACTUAL"
                        plan.lastWorkoutId = it.id
                        activeWorkoutAssigned = true
                        return@forEach
                    }
                }
                // The plan is saved only in this branch, the one that can change lastWorkoutId.
                repository.updateEvroTixPlan(plan)

            } else if (currentDate < plan.lastWorkoutDate) {
                // i counts COMPLETED days seen so far, so the first non-completed day sits at
                // index i and is the only one set ACTUAL; e.g. [COMPLETED, x, y] gives x ACTUAL
                // and y "".
                workoutListWeek.forEachIndexed { index, it ->
                    if (it.workoutStatus != "COMPLETED") {
                        if (index == i) {
                            it.workoutStatus = "ACTUAL"
                        } else {
                            it.workoutStatus = ""
                        }
                    } else {
                        i = i.plus(1)
                    }
                }
            } else {
                // Past the window, days never done are closed as CANCEL; COMPLETED ones stay.
                workoutListWeek.forEach {
                    if (it.workoutStatus == "" ||
                        it.workoutStatus == "ACTUAL"
                    ) {
                        it.workoutStatus = "CANCEL"
                    }
                }
            }
            // The week's days are saved in every branch.
            repository.updateEvroTixDays(workoutListWeek)
        }
        _phasesData.value?.run { updateProgress(this) }
    }

    /**
     * Sets the plan's start from week "1" of phase s: if every week-1 day falls on a weekday
     * before today, the start moves one week ahead; otherwise the plan starts today, past week-1
     * days are deleted, and lastWorkoutId becomes the first remaining day in repository order.
     * E.g. today Wednesday with Monday and Thursday days: Monday is deleted. An empty week 1
     * counts as all past.
     */
    private fun initLastWorkout(plan: EvroTixPlan, s: String) {
        val workoutListWeek = repository.getEvroTixDays(s)
        val oldWorkouts = workoutListWeek.filter { it.tagWeek == "1" }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        val oldDays = oldWorkouts.filter {
            DateUtils.getCalendarDayOfWeek(it.dayOfWeek) < calendar.get(Calendar.DAY_OF_WEEK)
        }
        if (oldDays.size == oldWorkouts.size) {
            plan.lastWorkoutDate = DateUtils.normalizeDate(calendar.timeInMillis + 604800000L)
        } else {
            plan.lastWorkoutDate = DateUtils.normalizeDate(calendar.timeInMillis)

            // removeAll edits the mutable list the repository returned; the same days are deleted
            // from storage below.
            workoutListWeek.removeAll(oldDays.toList())
            plan.lastWorkoutId = workoutListWeek[0].id

            repository.deleteEvroTixDays(oldDays)
        }
        repository.updateEvroTixPlan(plan)
    }

    /**
     * Counts COMPLETED and CANCEL days as done across the given phases, e.g. 3 of 8 gives 37.5,
     * stored as 37. With no days, 0/0f is NaN and toInt() turns it into 0.
     */
    private fun updateProgress(list: List<EvroTixPhase>) {
        var totalWorkouts = 0
        var workoutsCompleted = 0
        list.forEach { phase ->
            val workouts = repository.getEvroTixDays(phase.id)
            totalWorkouts += workouts.size
            val completedWorkout = workouts.filter {
                it.workoutStatus == "COMPLETED" ||
                        it.workoutStatus == "CANCEL"
            }
            workoutsCompleted += completedWorkout.size
        }
        _progressData.value = ((workoutsCompleted / totalWorkouts.toFloat()) * 100).toInt()
    }

    private fun List<EvroTixDay>.toWorkoutInfoList(): List<WorkoutInfoModel> =
        this.map {
            WorkoutInfoModel(
                it.id,
                it.evroTixPhaseId,
                it.workoutDayId,
                it.name,
                it.dayOfWeek,
                -1,
                -1,
                it.workoutStatus,
                it.workoutLevel
            )
        }

    /**
     * Summarizes the whole phase for its last week: both time fields take the first digit of the
     * current phase's period, series is the exercise count of COMPLETED days, and volume covers
     * their exercises in the stored weight unit; the !! throws if the plan's last day is missing.
     */
    private fun summarizeWorkouts(weekItems: List<WorkoutInfoModel>): PlanSummary {
        var totalTime = 0
        var actualTime = 0
        var totalWorkouts = 0
        var workoutsCompleted = 0
        var totalSeries = 0
        var totalVolumen = 0
        val completedExerciseList = arrayListOf<FinishedExercise>()
        planData.value?.run {
            val workout = repository.getEvroTixDay(this.lastWorkoutId)
            val phase = repository.getEvroTixPhase(workout!!.evroTixPhaseId)
            totalTime = phase.period.filter { it.isDigit() }.first().digitToInt()
            actualTime = phase.period.filter { it.isDigit() }.first().digitToInt()
        }
        // The series count is written back onto the passed models as a side effect.
        weekItems.forEach {
            val series = repository.getExercises(it.workoutDayId)
            it.workoutExerciseNumber = series.size
            if (it.workoutStatus == "COMPLETED") {
                completedExerciseList.addAll(series)
            }
        }
        val completedWorkouts = weekItems.filter { it.workoutStatus == "COMPLETED" }
        workoutsCompleted = completedWorkouts.size
        totalWorkouts = weekItems.size
        completedWorkouts.forEach {
            totalSeries += it.workoutExerciseNumber
        }
        totalVolumen = ListStatistics.calculateVolume(
            completedExerciseList, repository.getWeightUnit()
        ).toInt()
        return PlanSummary(
            totalTime,
            actualTime,
            totalWorkouts,
            workoutsCompleted,
            totalSeries,
            totalVolumen
        )

    }

    /**
     * Summarizes one week: total and completed days, series over all days and over completed ones,
     * and the volume of the completed days' exercises. The models passed in are the ones shown in
     * the week, so their exercise counts are updated too.
     */
    private fun summarizeWeek(weekItems: List<WorkoutInfoModel>): WeekSummary {
        val completedExerciseList = arrayListOf<FinishedExercise>()
        weekItems.forEach {
            val series = repository.getExercises(it.workoutDayId)
            it.workoutExerciseNumber = series.size
            if (it.workoutStatus == "COMPLETED") {
                completedExerciseList.addAll(series)
            }
        }
        val completedWeekWorkouts =
            weekItems.filter { it.workoutStatus == "COMPLETED" }
        val totalWeekWorkouts = weekItems.size
        var totalWeekSeries = 0
        weekItems.forEach {
            totalWeekSeries += it.workoutExerciseNumber
        }
        var completedWeekSeries = 0
        completedWeekWorkouts.forEach {
            completedWeekSeries += it.workoutExerciseNumber
        }
        val weekVolumen = ListStatistics.calculateVolume(
            completedExerciseList, repository.getWeightUnit()
        ).toInt()
        return WeekSummary(
            totalWeekWorkouts,
            completedWeekWorkouts.size,
            totalWeekSeries,
            completedWeekSeries,
            weekVolumen
        )

    }

    /**
     * Header for the selected phase: the week shown is the last workout's week when it lies in
     * this phase, the final week count for a phase already passed, else 0. Progress is finished
     * days over all days, e.g. 5 of 12 gives 41; an empty phase gives NaN, turned into 0.
     */
    private fun buildPhaseModel(
        currentPhase: EvroTixPhase?,
        selectedPhase: EvroTixPhase,
        lastWorkout: EvroTixDay?,
        phaseWeeks : List<EvroTixDay>,
        finalWeek : Int
    ): PhaseHeader {
        val currentPhasePosition = currentPhase?.phasePosition ?: 0
        val actualPhasePosition = if (lastWorkout != null &&
            lastWorkout.evroTixPhaseId == selectedPhase.id
        ) {
            lastWorkout.tagWeek.toInt()
        } else if (selectedPhase.phasePosition < currentPhasePosition) {
            finalWeek
        } else {
            0
        }
        val selectedPhasePosition = selectedPhase.phasePosition
        val actualPhaseTitle = selectedPhase.name
        val actualPhaseDescription = selectedPhase.description
        val finishedDays = phaseWeeks.filter { it.workoutStatus == "COMPLETED"
            || it.workoutStatus == "CANCEL" }
        val phaseProgress = ((finishedDays.size.toFloat() / phaseWeeks.size) * 100).toInt()

        return PhaseHeader(
            selectedPhasePosition,
            actualPhaseTitle,
            actualPhaseDescription,
            actualPhasePosition,
            finalWeek,
            phaseProgress

            )

    }

    private fun spotIsLastWeek(lastWeek: String?, weekTag: String) = weekTag == lastWeek

    /**
     * Earlier phases are COMPLETED and later ones NEXT; in the current phase, weeks compare to the
     * last workout's week, e.g. with week 3 current, 2 is COMPLETED, 3 ACTUAL and 4 NEXT. Without
     * a last workout or phase every week is NEXT.
     */
    private fun resolveWorkoutStatus(tagWeek : Int, lastWorkout: EvroTixDay?, actualPhase: EvroTixPhase?, selectedPosition: Int) : WorkoutPhaseStatus {
        if (lastWorkout == null || actualPhase == null) {
            return WorkoutPhaseStatus.NEXT
        } else {
            val currentWeek = lastWorkout.tagWeek.toInt()
            return if (selectedPosition < actualPhase.phasePosition) {
                WorkoutPhaseStatus.COMPLETED
            } else if (selectedPosition > actualPhase.phasePosition) {
                WorkoutPhaseStatus.NEXT
            }
            else if (selectedPosition == actualPhase.phasePosition) {
                if (tagWeek == currentWeek) {
                    WorkoutPhaseStatus.ACTUAL
                } else if (tagWeek < currentWeek) {
                    WorkoutPhaseStatus.COMPLETED
                } else if (tagWeek > currentWeek) {
                    WorkoutPhaseStatus.NEXT
                }
                else {
                    WorkoutPhaseStatus.NEXT
                }
            }
            else {
                WorkoutPhaseStatus.NEXT
            }
        }
    }

    /**
     * Title and description sent through phaseEditData; distinct from app.model.workout.PhaseInfo,
     * which mutableHistory names in full.
     */
    data class PhaseInfo(val title: String, val description: String)

    /**
     * Destinations sent through navigationData by onCreateNewClick, onDetailsClick and
     * editWorkouts.
     */
    enum class EvroTixEvent {
        RESTART_CUSTOM_WORKOUT,
        CREATE_NEW_CUSTOM_WORKOUT,
        CUSTOM_WORKOUT_DETAILS,
    }


    /**
     * Natural String order; loadWeeks uses it for week tags.
     */
    object StringComparator : Comparator<String> {
        override fun compare(s1: String, s2: String): Int {
            return compareValues(s1, s2)
        }
    }

    /**
     * Orders days by tagWeek compared as strings.
     */
    object TagWeekComparator : Comparator<EvroTixDay> {
        override fun compare(o1: EvroTixDay, o2: EvroTixDay): Int {
            return compareValues(o1.tagWeek, o2.tagWeek)
        }
    }


    object TagWeekOrderComparator : Comparator<EvroTixDay> {
        override fun compare(o1: EvroTixDay, o2: EvroTixDay): Int {
            return compareValues(o1.tagWeek, o2.tagWeek)
        }
    }

    /**
     * Orders days by DateUtils.getCalendarDayOfWeek, as do the other two weekday comparators; this
     * one sorts the current week in updateWorkoutStatuses.
     */
    object DayOfWeekPhaseComparator : Comparator<EvroTixDay> {
        override fun compare(o1: EvroTixDay, o2: EvroTixDay): Int {
            return compareValues(DateUtils.getCalendarDayOfWeek(o1.dayOfWeek), DateUtils.getCalendarDayOfWeek(o2.dayOfWeek))
        }
    }

    /**
     * Picks the earliest week-1 day in advancePhase, repeatPhase and restartPlan.
     */
    object DayOfWeekListComparator : Comparator<EvroTixDay> {
        override fun compare(o1: EvroTixDay, o2: EvroTixDay): Int {
            return compareValues(DateUtils.getCalendarDayOfWeek(o1.dayOfWeek), DateUtils.getCalendarDayOfWeek(o2.dayOfWeek))
        }
    }

    /**
     * Orders the week lists in advanceWeek, repeatWeek and loadWeeks.
     */
    object DayOfWeekComparator : Comparator<EvroTixDay> {
        override fun compare(o1: EvroTixDay, o2: EvroTixDay): Int {
            return compareValues(DateUtils.getCalendarDayOfWeek(o1.dayOfWeek), DateUtils.getCalendarDayOfWeek(o2.dayOfWeek))
        }
    }
}
