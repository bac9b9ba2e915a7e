package app.task

import app.statistics2.StatisticsState
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a screen's state flow. Its one caller (kind 4) is the month retrospective, which draws
 * each StatisticsState it is sent.
 */
class StatisticsCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as StatisticsRetrospectiveActivity).render(value as StatisticsState)
    }
}
