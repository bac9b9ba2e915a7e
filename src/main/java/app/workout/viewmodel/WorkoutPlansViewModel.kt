package app.workout.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model4.TeldaVexDayBottomSheetState
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onboarding.OnboardingRepository

class WorkoutPlansViewModel(
    val repository: OnboardingRepository
) : ViewModel() {
    /** The repository under the name the copy-day sheet reads it by. */
    val evroTixRepository: OnboardingRepository get() = repository
    private val _state = SingleLiveEvent<State>()
    val state = _state
    val plansLiveData = MutableLiveData(
        TeldaVexDayBottomSheetState(
            workoutPlansMap = emptyMap(),
            checkedList = emptyList()
        )
    )

    init {
        // Plans load after 500 ms, on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            delay(500)
            loadPlans()
        }
    }

    fun loadPlans() {
        val db = repository.database
        val plans = db.listAll_WorkoutPlan

        // postValue lets loadPlans be called from any thread; only the map is replaced and
        // checkedList is kept.
        plansLiveData.postValue(
            plansLiveData.value?.copy(
                workoutPlansMap = plans.associateWith { plan ->
                    db.getListWorkoutDay(plan.id)
                }
            )
        )
    }

    /** The day list's one-off events (DayListEvent.a: check whether to show the tutorial). */
    val viewEventSource = SingleLiveEvent<DayListEvent>()
    val viewEvent get() = viewEventSource

    /** The plans and their days, under the name the day menu's copy action reads. */
    val plansData get() = plansLiveData

    /** The duplicate's name, under the name the day menu's duplicate action calls. */
    fun buildCopyName(workoutDay: WorkoutDay, suffixCopyString: String) = nextCopyName(workoutDay, suffixCopyString)

    // Next free copy number among the days of the same plan
    fun nextCopyName(workoutDay: WorkoutDay, suffixCopyString: String): String {
        // Cuts the name back to before " (S", so copies of copies are numbered from the base name.
        val copyName = workoutDay.name.substringBefore(" ($suffixCopyString")
        val planId = workoutDay.id_workout_plan
        // Example in list order: "Push", "Push (S)", "Push (S 2)" give 2, then 3, so the result is
        // "Push (S 3)".
        var maxCopyNumber = 1
        val copies = repository.database.getListWorkoutDay(planId)
        copies.forEach{ day->
            if (day.name.startsWith(copyName) && day.name.contains(suffixCopyString)) {
                // contains() was checked, so the fallback to the full name never applies.
                val afterSuffix = day.name.substringAfter(suffixCopyString, day.name)
                val numberPart = afterSuffix.trim()
                val numericValue = numberPart.takeWhile { it.isDigit() }.toIntOrNull()

                if (numericValue != null && numericValue >= maxCopyNumber) {
                    maxCopyNumber = numericValue + 1
                } else if (afterSuffix == ")") {
                    maxCopyNumber = maxOf(maxCopyNumber, 2)
                }
            }

        }

        return copyName + " (" + suffixCopyString +
            if (maxCopyNumber > 1) {
                 " $maxCopyNumber)"}
                else {
                     ")"
                }
    }

}
