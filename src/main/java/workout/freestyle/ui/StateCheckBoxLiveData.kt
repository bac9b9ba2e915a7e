package workout.freestyle.ui

/**
 * Data class equality compares the equipment lists element by element.
 */
data class StateCheckBoxLiveData(
    val equipmentList: List<Equipment>
)
