package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity

import app.di.AppComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dranenia.ActivityInjector

/**
 * Overview of the personal plan the onboarding generated: the plan summary of CustomPlanInfoActivity (its layout,
 * labels, extras and results), logged under its own name, with the remote settings the overview's callers read.
 */
class EvroTixPlanOverviewActivity : CustomPlanInfoActivity() {
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    override val screenEvent = "evrotix_plan_overview_screen"

    init {
        addOnContextAvailableListener(ActivityInjector(this, 15))
    }

    override fun initLayout() {
        firebaseRemoteConfig = (generatedComponent() as AppComponent).appModule.remoteConfig.get() as FirebaseRemoteConfig
    }

    fun handleBackPress() {
        onBackPressed()
    }
}
