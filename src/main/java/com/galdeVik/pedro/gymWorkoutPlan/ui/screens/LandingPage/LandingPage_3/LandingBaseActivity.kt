package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.LandingPage_3

import app.analytics2.FirebaseEventLogger
import app.base.LocalizedActivity
import app.di.AppComponent

/**
 * Base of the premium landing page: a localized activity whose initLayout (run by
 * LocalizedActivity's context listener, before onCreate) injects the landing page's event logger.
 */
abstract class LandingBaseActivity : LocalizedActivity() {
    private var injected = false

    override fun initLayout() {
        if (!injected) {
            injected = true
            val module = (a() as AppComponent).appModule
            (this as LandingPage3Activity).registerFirebaseEvents = module.analyticsTracker.get() as FirebaseEventLogger
        }
    }
}
