/*
 * Shows the activity's filter chip each time the connectivity observer reports Available; other
 * states change nothing.
 */
package app.exercise.listeners

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun observeConnectivity(activity: ExerciseFilterActivity) {
    // Suspends until the observed flow completes or the calling coroutine is cancelled.
    activity.connectivityObserver.observe()
        .collectLatest { isConnected ->
            if (isConnected == network.connectivity.NetworkState.Available) activity.showFilterChip()
        }
}
