package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import appsflyer.AppsFlyerEventTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dranenia.ActivityInjector

/**
 * The subscription plans screen, whose body is SubsPlansCompleteActivity. Extra is_onboarding_flow:
 * in the onboarding, closing returns RESULT_OK with CALLBACK_ACTION "OPEN_BENEFITS_ACTIVITY"; a
 * confirmed purchase returns RESULT_OK.
 */
class SubsPlansActivity : SubsPlansCompleteActivity() {
    @JvmField var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var metaEvents: AppEventTracker
    lateinit var appsFlyerEvents: AppsFlyerEventTracker
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    companion object {
        fun createIntent(context: Context, isOnboardingFlow: Boolean = false): Intent =
            Intent(context, SubsPlansActivity::class.java).putExtra("is_onboarding_flow", isOnboardingFlow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The body reads its trackers as soon as super.onCreate returns, so the injector (which runs
        // once) fills them first and the body's names point at them.
        ActivityInjector(this, 8).onContextAvailable(this)
        registerFirebaseEvents = firebaseEvents
        registerMetaEvents = metaEvents
        super.onCreate(savedInstanceState)
    }
}
