/*
 * Runs the workout-day list screen. It keeps one LiveData state that maps each plan to its days
 * and holds the list of selected plans, plus a single-fire event stream that posts NoDays. Half a
 * second after construction, a main-thread coroutine fills the state from the repository. Taps on
 * plans toggle the selection, and copyToSelectedPlans then writes a day and its exercises into
 * every selected plan and reloads. duplicateDay and buildCopyName create numbered copy names by
 * scanning the target plan's existing days.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import repository.WorkoutRepository
import state.WorkoutDayListState

class WorkoutDayListViewModel(
    private val repository: WorkoutRepository
) : ViewModel() {
    // navigation events
    private val mutableEvents = SingleLiveEvent<WorkoutDayListEvent>()
    val events: SingleLiveEvent<WorkoutDayListEvent> = mutableEvents

    // live data state
    private val state =
        MutableLiveData<WorkoutDayListState?>(WorkoutDayListState())

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // Delay of 0.5 seconds before loading plans
            delay(500)

            // loadDaysByPlan assigns state.value, which must happen on the main thread, so the
            // coroutine is launched on Dispatchers.Main.
            loadDaysByPlan()
        }
    }

    private fun loadDaysByPlan() {
        val plans = repository.getPlans()
        // Each plan becomes a key whose value comes from its own getDaysByPlan call, so there is
        // one repository query per plan.
        state.value = state.value?.copy(
            plansWithDays = plans.associateWith { repository.getDaysByPlan(it.id) }
        )
    }

    // Function to check if the new name already exists
    private fun containsDayNamed(newWorkoutDay: WorkoutDay, listWorkoutDays: List<WorkoutDay>): Boolean {
        // The match is on exact name equality only, so "Legs" and "legs" count as different days.
        return listWorkoutDays.any { it.name == newWorkoutDay.name }
    }

    fun toggleSelection(itemClicked: WorkoutPlan) {

        val isItemClickedSelected: Boolean? =
            state.value?.selectedPlans?.contains(itemClicked)

        // A plan that is already selected is removed and any other plan is appended, so clicking
        // the same plan twice restores the earlier selection.
        state.value = if (isItemClickedSelected == true) {
            state.value?.copy(
                selectedPlans = state.value!!.selectedPlans.filter { it.id != itemClicked.id }
            )
        } else {
            state.value?.copy(selectedPlans = state.value!!.selectedPlans.plus(itemClicked))
        }
    }

    fun clearSelection() { state.value = state.value?.copy(selectedPlans = emptyList()) }

    fun copyToSelectedPlans(workoutDay: WorkoutDay, suffixCopyString: String) {

        var list: Map<WorkoutPlan, List<WorkoutDay>>? = null

        state.value?.plansWithDays?.let {

            // Keeps only the map entries whose plan is currently selected, so unselected plans
            // receive no copy.
            list = it.filter { plan ->
                state.value?.selectedPlans?.contains(plan.key) == true
            }
        }

        // The id is saved first because the loop blanks workoutDay.id. Without this, every plan
        // after the first would fetch exercises for the id "".
        val originalDayId = workoutDay.id
        // The same workoutDay object is mutated and inserted once per selected plan, so afterwards
        // the caller's object holds the values from the last plan.
        list?.forEach { (selectedPlan, selectedPlanDays) ->
            repository.getExercisesByDay(originalDayId).let { workoutExerciseList ->

                workoutDay.id = ""
                workoutDay.id_workout_plan = selectedPlan.id
                workoutDay.date = System.currentTimeMillis()
                workoutDay.last_workout = -1
                // id_workout_plan is set just above and before this call, so buildCopyName numbers
                // the copy against the target plan's days. The name is only changed when that plan
                // already has a day with the same name.
                workoutDay.name = if (containsDayNamed(workoutDay, selectedPlanDays)) buildCopyName(
                    workoutDay,
                    suffixCopyString
                ) else workoutDay.name

                // insertDay returns the new day's id, and the copied exercises are re-pointed to
                // it with blank ids.
                val insertedDayId = repository.insertDay(workoutDay)
                workoutExerciseList.forEach { workoutExercise ->
                    workoutExercise.id_workout_day = insertedDayId
                    workoutExercise.id = ""

                    repository.updateExercise(workoutExercise)
                }
            }
        }

        // Reloads the map so the state shows the newly inserted days.
        loadDaysByPlan()
    }

    fun duplicateDay(originalWorkoutDay: WorkoutDay, suffixCopyString: String) {

        // The copy stays in the original's plan with last_workout -1 and the current time. Unlike
        // copyToSelectedPlans, the state is not reloaded afterwards.
        buildCopyName(originalWorkoutDay, suffixCopyString).let { dayName ->

            // Retrieve exercises for the specified day
            repository.getExercisesByDay(originalWorkoutDay.id).let { originalExercises ->

                val newDay = WorkoutDay(
                    "",
                    originalWorkoutDay.id_workout_plan,
                    dayName,
                    originalWorkoutDay.exercise_count,
                    -1L,
                    System.currentTimeMillis(),
                    originalWorkoutDay.tag_app_color,
                    originalWorkoutDay.isSun,
                    originalWorkoutDay.isMon,
                    originalWorkoutDay.isTue,
                    originalWorkoutDay.isWed,
                    originalWorkoutDay.isThu,
                    originalWorkoutDay.isFri,
                    originalWorkoutDay.isSat,
                )

                val insertedDayId = repository.insertDay(newDay)

                // loop through each found exercise and duplicates it
                originalExercises.forEach { workoutExercise ->
                    workoutExercise.id_workout_day = insertedDayId
                    workoutExercise.id = ""

                    repository.updateExercise(workoutExercise)
                }
            }
        }
    }

    /* GETTERS */
    fun getState(): LiveData<WorkoutDayListState?> = state

    fun getPlanCount(): Int {
        return state.value?.plansWithDays?.size ?: 0
    }

    fun resetData() { repository.deleteAll() }

    /**
     * Example with suffix "copy" and existing days "Leg", "Leg (copy)" and "Leg (copy 2)". "Leg"
     * is skipped, "Leg (copy)" leaves ")" and raises the number to 2, and "Leg (copy 2)" yields 2
     * and raises it to 3. The result is "Leg (copy 3)".
     */
    fun buildCopyName(workoutDay: WorkoutDay, suffixCopyString: String): String {

        // Extract the base name without any existing copy indicators and suffix
        val baseName = workoutDay.name.substringBefore(" ($suffixCopyString")

        // Retrieve all existing days in the plan
        val existingDays = repository.getDaysByPlan(workoutDay.id_workout_plan)

        // Determine the next copy number
        var copyNumber = 1
        for (day in existingDays) {
            // This is a prefix test, so a day named "Leg Day (copy 5)" also pushes the numbering
            // for base "Leg".
            if (day.name.startsWith(baseName) && day.name.contains(suffixCopyString)) {
                val suffix = day.name.substringAfterLast(suffixCopyString)
                val numberPart = suffix.trim().takeWhile { it.isDigit() }
                val number = numberPart.toIntOrNull()
                // The number only ever grows, so the result is one above the highest copy number
                // found.
                if (number != null && number >= copyNumber) {
                    copyNumber = number + 1
                } else if (suffix == ")") {
                    // Existing copy without number
                    copyNumber = maxOf(copyNumber, 2)
                }
            }
        }

        // Append the suffix and number if necessary
        val newName = if (copyNumber > 1) {
            "$baseName ($suffixCopyString $copyNumber)"
        } else {
            "$baseName ($suffixCopyString)"
        }

        return newName
    }

    /**
     * SingleLiveEvent delivers NoDays once. Setting value directly requires the main thread.
     */
    fun notifyIfEmpty() {
        if (repository.isEmpty()) {
            mutableEvents.value = WorkoutDayListEvent.NoDays
        }
    }
}
