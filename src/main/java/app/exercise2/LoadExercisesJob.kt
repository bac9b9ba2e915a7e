/*
 * Loads one page of exercise search results into the search view model and publishes the merged
 * list. Because it runs inside receiver.apply, the repository, filters, flags and LiveData all
 * belong to the view model. It fetches a page with the current filters, merges it with the shown
 * list, sets the blocked flag and image on each exercise, then advances currentPage. A null
 * response goes to searchRemote instead, and every path ends by clearing isLoading and refreshing
 * the UI state.
 */
package app.exercise2

import app.model.workout.SortComparator
import app.workout3.ExerciseModel
import app.workout3.ExerciseSortFilter
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadExercisesJob(
    receiver: ExerciseSearchViewModel,
    page: Int,
    isNewSearch: Boolean,
    currentList: ArrayList<ExerciseModel>,
    searchText: String
) {
    receiver.apply {
        try {
            val response = repository.searchExercises(
                page, searchText, ArrayList(selectedMuscles.map { it.name }), mapEquipmentTagsToNames(selectedEquipment), sortType
            )

            if (response != null) {
                // A new search starts empty; otherwise the page is appended to a copy, so
                // currentList itself is not changed.
                val newList = if (isNewSearch) ArrayList() else ArrayList(currentList)
                newList.addAll(response)

                // A page of fewer than 20 results sets isSearching.
                if (response.size < 20) {
                    isSearching = true
                }

                val tagPopulares = popularTagIds

                newList.forEach {
                    // An exercise whose tag is not among the popular tags is flagged as blocked.
                    it.shouldBeBlock = !tagPopulares.contains(it.tag)
                }

                if (sortType == ExerciseSortFilter.TYPE_ALPHABETICAL && newList.size > 1) {
                    newList.sortWith(SortComparator(21))
                }

                // Takes the image id from the repository exercise with the same tag; unmatched
                // exercises keep their image.
                newList.forEach { exercise ->
                    val internalExercise = repository.exercises.find { it.tagExercise == exercise.tag }
                    if (internalExercise != null) {
                        exercise.img = internalExercise.id_imagem
                    }
                }

                // An empty result only replaces the list already shown on a first page, i.e. a new
                // search.
                if (newList.isNotEmpty() || page == 0) filteredExercisesLiveData.value = newList

                if (page == 0) {
                    // The first page-0 load only sets firstRun; later page-0 loads post
                    // defaultHeaderItems.
                    if (firstRun) {
                        defaultHeaderItems.postValue(true)
                    } else {
                        firstRun = true
                    }
                }

                currentPage++
            } else {
                searchRemote(searchText)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops; other failures are dropped,
            // and the finally block still runs.
            if (e is CancellationException) throw e
        } finally {
            isLoading = false
            updateUiState()
        }
    }
}

/** The search screen's call: a first page searched online starts a new list, any other extends [resultsList]. */
suspend fun LoadExercisesJob(
    viewModel: ExerciseSearchViewModel,
    currentPage: Int,
    resultsList: ArrayList<ExerciseModel>,
    query: String,
    searchOnline: Boolean
) = loadExercisesJob(viewModel, currentPage, searchOnline && currentPage == 0, resultsList, query)
