/*
 * Holds the search result rows together with the loading flag shown while a search runs.
 */
package app.exercise2

/**
 * Data class to track [searchExerciseMenuItemList] and [searchLoadingState] states
 */
data class SearchExerciseState(
    val searchExerciseMenuItemList: List<SearchExerciseMenuItemHolder>,
    val searchLoadingState: Boolean
) {
    /**
     * Overrides the generated toString so logs show this label.
     */
    override fun toString(): String {
        return "StateSearchExerciseLiveData(searchExerciseMenuItemList=$searchExerciseMenuItemList, searchLoadingState=$searchLoadingState)"
    }
}
