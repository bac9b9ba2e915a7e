package app.workout3

/**
 * Every field is val, so a selection change needs copy() and a new instance.
 */
data class ItemHeaderExercisesModel(
    val id: Int,
    val title: String,
    val quantity: Int,
    val isSelect: Boolean
)
