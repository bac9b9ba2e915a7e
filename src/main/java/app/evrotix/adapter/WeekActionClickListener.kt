/*
 * Handles taps according to an action code. Action 0 moves the plan to week "1" of the next phase,
 * or calls actionFinish when percentage is 100. Action 1 moves to the next week of the current
 * phase, and any other code opens the premium dialog. Both moves set lastWorkoutId from the target
 * week's days, set startedDate and lastWorkoutDate seven days ahead, save the plan, refresh
 * statuses and weeks, and log one event to two analytics sinks.
 */
package app.evrotix.adapter

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import ee.F_2
import app.sort.SortOrderComparator
import utils.DateUtils as TimeConverter

class WeekActionClickListener(
    val adapter: EvroTixAdapter,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A null percentage counts as 0, so it advances.
                if ((adapter.viewModel.percentageLazy.value.d() ?: 0) != 100) {
                    adapter.viewModel.mutablePlan.d()?.let { plan ->

                        val lastWorkoutId = plan.lastWorkoutId
                        // !! throws if lastWorkoutId matches no stored day.
                        val day = adapter.viewModel.repository.getEvroTixDay(lastWorkoutId)!!

                        val phase = adapter.viewModel.repository.getEvroTixPhase2(day.evroTixPhaseId)


                        val phasesData = adapter.viewModel.repository.getEvroTixPhases(plan.id)
                        var nextPhase = EvroTixPhase()
                        // Looks for the phase at phasePosition + 1. If none exists, nextPhase stays a
                        // default EvroTixPhase and its id is used for the lookup below.
                        for (candidate in phasesData) {
                            // The loop does not stop at a match, so if several phases share the
                            // next position, the last one wins.
                            if (candidate.phasePosition == phase.phasePosition + 1) {
                                nextPhase = candidate
                            }
                        }

                        val phaseDays = adapter.viewModel.repository.getEvroTixDays(nextPhase.id)
                        val weekDays = ArrayList<EvroTixDay>()
                        for (item in phaseDays) {
                            // Only days tagged week "1" of the next phase are candidates for the
                            // new lastWorkoutId.
                            if (item.tagWeek == "1") {
                                weekDays.add(item)
                            }
                        }
                        val daysData = F_2.c0(SortOrderComparator(27), weekDays)


                        plan.lastWorkoutId = F_2.E(daysData).id
                        // 1000 × 60 × 60 × 24 × 7 is 604,800,000 ms, which is seven days from now.
                        plan.startedDate = TimeConverter.fromMillis((System.currentTimeMillis()) + (1000L * 60 * 60 * 24 * 7))
                        plan.lastWorkoutDate = TimeConverter.fromMillis((System.currentTimeMillis()) + (1000L * 60 * 60 * 24 * 7))
                        adapter.viewModel.repository.database.update(plan)

                        adapter.viewModel.updateWorkoutStatuses()

                        // The current phase is set before phases and weeks reload.
                        adapter.viewModel.getCurrentPhaseLive().k(nextPhase)
                        adapter.viewModel.loadPhases(plan.id)
                        adapter.viewModel.loadWeeks(F_2.E(daysData).evroTixPhaseId)

                    }
                    // These events are logged even when mutablePlan holds no plan, because they
                    // sit outside the let block.
                    adapter.viewModel.firebaseEvents.registerSimpleEvent(
                        "advance_phase_custom_workout"
                    )
                    adapter.viewModel.metaEvents.logEvent("advance_phase_custom_workout")

                    // The same plan object is set again after being changed in place, which hands
                    // the updated plan back to the LiveData.
                    adapter.viewModel.mutablePlan.k(adapter.viewModel.mutablePlan.d())
                    adapter.viewModel.mutableToast.k(true)
                } else {
                    adapter.actionFinish()
                }
            }
            1 -> {
                adapter.viewModel.mutablePlan.d()?.let { plan ->

                    val lastWorkoutId = plan.lastWorkoutId
                    val day = adapter.viewModel.repository.getEvroTixDay(lastWorkoutId)!!

                    val phaseDays = adapter.viewModel.repository.getEvroTixDays(day.evroTixPhaseId)
                    val weekDays = ArrayList<EvroTixDay>()
                    for (item in phaseDays) {
                        // The next week tag is the current tag plus one, so "2" gives "3". toInt
                        // throws NumberFormatException if tagWeek is not numeric.
                        if (item.tagWeek == (day.tagWeek.toInt() + 1).toString()) {
                            weekDays.add(item)
                        }
                    }
                    val daysData = F_2.c0(SortOrderComparator(28), weekDays)


                    plan.lastWorkoutId = F_2.E(daysData).id
                    plan.startedDate = TimeConverter.fromMillis((System.currentTimeMillis()) + (1000L * 60 * 60 * 24 * 7))
                    plan.lastWorkoutDate = TimeConverter.fromMillis((System.currentTimeMillis()) + (1000L * 60 * 60 * 24 * 7))
                    adapter.viewModel.repository.database.update(plan)

                    adapter.viewModel.updateWorkoutStatuses()

                    adapter.viewModel.loadWeeks(F_2.E(daysData).evroTixPhaseId)
                }

                // This runs whether or not a plan was present.
                adapter.viewModel.mutablePlan.k(adapter.viewModel.mutablePlan.d())

                adapter.viewModel.firebaseEvents
                    .registerSimpleEvent("advance_week_custom_workout")
                adapter.viewModel.metaEvents.logEvent("advance_week_custom_workout")
            }
            else -> {
                adapter.openDialogPremium.invoke()
            }
        }

    }

}
