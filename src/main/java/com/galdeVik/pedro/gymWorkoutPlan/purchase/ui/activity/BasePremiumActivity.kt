/*
 * Subclasses get firebaseEvents and metaEvents when the context becomes available, which
 * ComponentActivity reports during its onCreate, so subclass code after super.onCreate can use
 * them.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase.ui.activity

import app.analytics2.FirebaseEventLogger
import app.di.AppComponent
import app.events2.AppEventTracker
import base.BaseActivity

/** Base of the premium-status screens: fills their trackers from the app component, once. */
abstract class BasePremiumActivity : BaseActivity() {
    @JvmField var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var metaEvents: AppEventTracker

    init {
        addOnContextAvailableListener { initLayout() }
    }

    override fun initLayout() {
        // The flag makes later initLayout calls do nothing.
        if (!injected) {
            injected = true
            val component = (generatedComponent() as AppComponent).appModule
            firebaseEvents = component.analyticsTracker.get() as FirebaseEventLogger
            metaEvents = component.preferenceRepository.get() as AppEventTracker
        }
    }
}
