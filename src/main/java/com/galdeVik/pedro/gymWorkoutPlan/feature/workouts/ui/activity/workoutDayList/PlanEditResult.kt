package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.p0_2
import androidx.lifecycle.LifecycleOwner

/**
 * Listens, while [owner] is started, for the plan edit dialog's result (EditWorkoutPlanDialog
 * publishes it under "EditWorkoutPlanDialog2 result") and hands its bundle to [listener].
 */
fun FragmentManager.d0(owner: LifecycleOwner, listener: p0_2) =
    setFragmentResultListener("EditWorkoutPlanDialog2 result", owner) { _, bundle -> listener.d(bundle) }
