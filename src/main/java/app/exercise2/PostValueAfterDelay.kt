/*
 * Publishes a list to the filtered results, then refreshes the UI state 50 ms later.
 */
package app.exercise2

import app.workout3.ExerciseModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun postValueAfterDelay(
    receiver: ExerciseSearchViewModel,
    newList: Ref.ObjectRef<ArrayList<ExerciseModel>?>,
) {
    receiver.filteredExercisesLiveData.value = newList.element

    delay(50)
    receiver.updateUiState()
}
