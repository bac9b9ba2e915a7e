package app.exercise.listeners

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import kotlinx.coroutines.delay

suspend fun searchDebounce(
    activity: ExerciseFilterActivity,
    query: CharSequence,
) {
    // Waits before searching so fast typing does not trigger a search per keystroke
    delay(400L)
    // Runs only if the coroutine survived the 400 ms wait, since cancellation makes delay throw.
    activity.searchFocused = true
    activity.viewModel.search(query.toString())
}

/** The debounced search as the coroutine block the search field launches (completion is unused). */
@Suppress("UNUSED_PARAMETER")
fun SearchDebounceCoroutine(activity: ExerciseFilterActivity, query: CharSequence, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { searchDebounce(activity, query) }
