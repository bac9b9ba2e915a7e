package app.exercise.ui

/**
 * An entry of the exercise type and time unit pickers: the value it stands for, its label and
 * whether it is the chosen one (selected is the same flag under the other name the pickers use).
 */
class ExerciseOption(val value: Int, val label: String, var isSelected: Boolean) {
    @get:JvmName("getSelectedFlag")
    @set:JvmName("setSelectedFlag")
    var selected: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    /** The option's id (exercise type or time unit), as the click handler reads it. */
    val typeId: Int get() = value

    /** The option's label, as the click handler reads it. */
    val text: String get() = label
}
