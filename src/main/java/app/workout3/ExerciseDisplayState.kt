package app.workout3

/**
 * What the exercise info screen shows: which exercise (user id or catalog tag), the page
 * position, and the primary and secondary muscle labels with how many muscles each names.
 */
data class ExerciseDisplayState(
    val idUserExercise: String = "",
    val tagAppExercise: Int = -1,
    val position: Int = 0,
    val primaryLabel: String = "",
    val primaryCount: Int = 0,
    val secondaryLabel: String = "",
    val secondaryCount: Int = 0
) {
    /** The info screen fills the labels as main (right) and secondary (left) muscles. */
    fun copy(rightPercentage: String, rightMusclesSize: Int, leftPercentage: String, leftMusclesSize: Int) =
        copy(primaryLabel = rightPercentage, primaryCount = rightMusclesSize,
            secondaryLabel = leftPercentage, secondaryCount = leftMusclesSize)
}
