/*
 * Holds workout plans mapped to their days, plus the plans that are checked; both getters return
 * the stored map and list themselves, not copies.
 */
package app.model4

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan

data class TeldaVexDayBottomSheetState(
        private val workoutPlansMap: Map<WorkoutPlan, List<WorkoutDay>>,
        private val checkedList: List<WorkoutPlan>) {

    fun getWorkoutPlansMap(): Map<WorkoutPlan, List<WorkoutDay>> {
        return workoutPlansMap
    }

    fun getCheckedList(): List<WorkoutPlan> {
        return checkedList
    }
}
