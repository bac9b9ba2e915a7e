package app.exercise.ui

import kotlinx.coroutines.delay

suspend fun debouncedSearch(fragment: ExerciseSearchFragment, query: CharSequence) {
    // delay is cancellable, so a cancelled call never starts the search.
    delay(400L)
    // Makes the next results replace the list instead of appending.
    fragment.searchOnEmpty = true
    fragment.viewModel.onSearchTextChanged(query.toString())
}

/** The debounced search as the coroutine block the search field launches (completion is unused). */
@Suppress("UNUSED_PARAMETER")
fun DebouncedSearchCoroutine(fragment: ExerciseSearchFragment, query: CharSequence, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { debouncedSearch(fragment, query) }
