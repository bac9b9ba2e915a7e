/*
 * Backs a workout view by reading the current plan, its phases and its days from WorkoutRepository
 * and publishing progress, the plan, the workout list, a label and a calendar label as LiveData.
 * One-shot events go out through a SingleLiveEvent. refresh recomputes progress from day statuses
 * and reloads the list and the label. scheduleNextWorkout clears every day's status and points the
 * plan at week 1's earliest day. Every stream is set through `value`, so these methods must be
 * called on the main thread.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyWorkout.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import calendar.CalendarDayState
import calendar.CalendarWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import workoutdata.WorkoutRepository
import livedata.SingleLiveEvent
import myworkout.MyWorkoutRepository
import status.WorkoutDayStatus
import utils.DateUtils
import workoutfragment.WorkoutFragmentRepository
import java.util.Calendar

class MyWorkoutViewModel(
    private val myWorkoutRepository: MyWorkoutRepository,
    private val evroTixRepository: WorkoutRepository,
    private val workoutFragmentRepository: WorkoutFragmentRepository
) : ViewModel() {
    private var _events = SingleLiveEvent<MyWorkoutEvent>()
    val events: SingleLiveEvent<MyWorkoutEvent> = _events

    /**
     * The lazy backing fields are forced when the public val beside each one is initialised, so
     * all of them exist once construction ends.
     */
    private val _progress by lazy { MutableLiveData<Int>() }
    val progress: LiveData<Int> = _progress


    private val _plan by lazy { MutableLiveData<EvroTixPlan>() }
    val plan: LiveData<EvroTixPlan> = _plan

    private val _workoutList by lazy { MutableLiveData<ArrayList<Any>>() }
    val workouts: LiveData<ArrayList<Any>> = _workoutList

    private val _calendar by lazy { MutableLiveData<String>() }
    val calendar: LiveData<String> = _calendar

    private val _label by lazy { MutableLiveData<String>() }
    val label: LiveData<String> = _label

    // Percentage of days marked completed or cancelled across all phases of the plan
    private fun calculateProgress(plan: EvroTixPlan): Int {
        var completed = 0
        var total = 0

        val phases = evroTixRepository.getPhases(plan.id)

        phases.forEach { phase ->
            val days = evroTixRepository.getDays(phase.id)
            total += days.size

            completed += days.filter { day ->
                day.workoutStatus == WorkoutDayStatus.COMPLETED.name ||
                        day.workoutStatus == WorkoutDayStatus.CANCEL.name
            }.size
        }

        // Example: 3 done days out of 12 gives 25.0, returned as 25. With no days, 0f / 0 is NaN,
        // and NaN.toInt() gives 0.
        val progress = (completed.toFloat() / total) * 100
        return progress.toInt()
    }

    private fun loadLabel() {
        _label.value = workoutFragmentRepository.getLabel()
    }

    fun loadWorkouts() {
        _workoutList.value = workoutFragmentRepository.getWorkouts()
    }

    fun refresh(context: Context) {

        // Progress and plan change only when a current plan exists, while the list and the label
        // reload either way.
        evroTixRepository.getCurrentPlan()?.let { plan ->
            _progress.value = calculateProgress(plan)
            _plan.value = plan
        }

        loadWorkouts()
        loadLabel()
    }

    fun sync() {
        myWorkoutRepository.sync()
    }

    /**
     * Preconditions: the plan has at least one phase, and the first phase has a day tagged week
     * "1". Otherwise phases[0] or first() throws.
     */
    fun scheduleNextWorkout() {
        evroTixRepository.getCurrentPlan()?.let {plan ->

            val phases = evroTixRepository.getPhases(plan.id)

            val firstPhase = phases[0]
            phases.forEach { phase ->
                val phaseDays = evroTixRepository.getDays(phase.id)
                phaseDays.forEach { phaseDay ->
                    phaseDay.apply {
                        // An empty status matches neither COMPLETED nor CANCEL, so
                        // calculateProgress afterwards reports 0.
                        workoutStatus = ""
                    }
                }
                evroTixRepository.updateDays(phaseDays)
            }
            // The days are read again after the status reset, and the restart day is chosen from
            // this fresh list.
            val days = evroTixRepository.getDays(firstPhase.id)

            // The restart day is week 1's earliest day of the week.
            val initialWeekDay = days.filter { it.tagWeek == "1" }.sortedBy { DateUtils.weekdayIndex(it.dayOfWeek) }.first()

            val dateNow: Calendar = Calendar.getInstance()
            dateNow.timeInMillis = System.currentTimeMillis()
            // The weekday index is compared with Calendar.DAY_OF_WEEK. If it is smaller, the date
            // is the start of the day 604,800,000 ms (7 days) from now. Otherwise it is the start
            // of today.
            val lastWorkoutDate =
                if (DateUtils.weekdayIndex(initialWeekDay.dayOfWeek) < dateNow.get(Calendar.DAY_OF_WEEK))
                    DateUtils.startOfDay(System.currentTimeMillis() + (7 * 24 * 60 * 60 * 1000))
                else
                    DateUtils.startOfDay(System.currentTimeMillis())

            plan.lastWorkoutId = initialWeekDay.id
            plan.lastWorkoutDate = lastWorkoutDate

            evroTixRepository.updatePlan(plan)
        }

    }
    fun checkPending() {
        if (myWorkoutRepository.hasPending())
            // Nothing is emitted when no work is pending.
            _events.value = MyWorkoutEvent.Pending
    }

    fun updateCalendarLabel(calendarWorkoutModel: CalendarWorkoutModel) {
        // The status comes only from hasWorkout, and the repository builds the label text from it
        // and the date.
        val status =
            if (calendarWorkoutModel.hasWorkout) CalendarDayState.Status.HAS_WORKOUT else CalendarDayState.Status.HAS_NO_WORKOUT
        _calendar.value = workoutFragmentRepository.getCalendarLabel(status, calendarWorkoutModel.date)
    }


}
