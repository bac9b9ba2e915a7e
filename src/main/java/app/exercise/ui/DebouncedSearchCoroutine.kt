package app.exercise.ui

import kotlinx.coroutines.delay

suspend fun debouncedSearch(fragment: ExerciseSearchFragment, query: CharSequence) {
    // delay is cancellable, so a cancelled call never starts the search.
    delay(400L)
    // Makes the next results replace the list instead of appending.
    fragment.searchOnEmpty = true
    fragment.viewModel.onSearchTextChanged(query.toString())
}
