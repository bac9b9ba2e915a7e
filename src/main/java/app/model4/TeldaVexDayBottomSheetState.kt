package app.model4

/**
 * Holds the plan map and checked items for the copy-day sheet.
 */
data class TeldaVexDayBottomSheetState(
        private val workoutPlansMap: Map<*, *>,
        private val checkedList: List<*>) {

    fun getWorkoutPlansMap(): Map<*, *> {
        return workoutPlansMap
    }

    fun getCheckedList(): List<*> {
        return checkedList
    }
}
