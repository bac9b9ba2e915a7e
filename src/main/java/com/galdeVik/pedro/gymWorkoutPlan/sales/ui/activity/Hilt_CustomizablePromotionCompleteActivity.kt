package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import analytics.AnalyticsTracker
import app.base.LocalizedActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import metaevents.MetaEventLogger

/**
 * The injecting base of CustomizablePromotionCompleteActivity: once the context is available, its
 * trackers and remote config are filled from the app component, once.
 */
abstract class Hilt_CustomizablePromotionCompleteActivity : LocalizedActivity() {
    private var injected = false

    override fun initLayout() {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as app.di.AppComponent).appModule
            val activity = this as CustomizablePromotionCompleteActivity
            activity.registerFirebaseEvents = component.analyticsTracker.get() as AnalyticsTracker
            activity.registerMetaEvents = component.preferenceRepository.get() as MetaEventLogger
            activity.firebaseRemoteConfig = component.remoteConfig.get() as FirebaseRemoteConfig
        }
    }
}
