/*
 * Collects the view model's UI state into a StatisticsCollector built with the activity and 4.
 * Collection restarts each time the activity reaches STARTED and is cancelled when it drops below.
 */
package app.retrospective2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.task.StatisticsCollector
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity

    suspend fun StatisticsRetrospectiveActivity.collectState() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect(StatisticsCollector(this@collectState, 4))
        }
    }
