package listrules

import app.workout3.ExerciseModel

/**
 * A list predicate chosen by kind. Kind 23 matches the exercise list's block banner row, so a
 * list handed in again loses a banner it carried before the adapter places it anew.
 */
class ListRule(val kind: Int) {
    fun matches(item: Any?): Boolean = when (kind) {
        23 -> (item as ExerciseModel).id == "EXERCISES_LIST_BLOCK_BANNER_TAG"
        else -> false
    }
}
