/*
 * Holds one exercise's fields as a data class; img, isFavorite and shouldBeBlock are var, so they
 * can change after construction.
 */
package app.workout3

data class ExerciseModel(val id: String,
                         val tag: Int,
                         var img: Int,
                         @JvmField val title: String,
                         var isFavorite: Boolean,
                         val relevancyLevel: Int,
                         val imagePath: String? = null,
                         val isUserExercise: Boolean = false,
                         var shouldBeBlock: Boolean = false
) {
    /**
     * Returns id itself, so both names always give the same value.
     */
    val exerciseId: String get() = id
    // The exercise list reads the block flag under this name.
    val isServiceExercise: Boolean get() = shouldBeBlock
}
