package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Inactivity

import android.os.Bundle
import android.view.View
import app.analytics2.FirebaseEventLogger
import app.di.AppComponent
import app.events2.AppEventTracker
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import dranenia.ActivityInjector

/**
 * Shown by the main screen to a user back after 30 days or more: it offers a new workout plan.
 * The button returns RESULT_OK (the main screen then starts the onboarding); close and back
 * return RESULT_CANCELED.
 */
class InactivityActivity : BaseActivity() {
    private var injected = false
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    lateinit var registerMetaEvents: AppEventTracker

    init {
        addOnContextAvailableListener(ActivityInjector(this, 24))
    }

    override fun initLayout() {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as AppComponent).appModule
            registerFirebaseEvents = component.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = component.preferenceRepository.get() as AppEventTracker
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inactivity)
        registerFirebaseEvents.registerSimpleEvent("inactivity_screen")
        registerMetaEvents.logSimpleEvent("inactivity_screen")
        findViewById<View>(R.id.actionButton).setOnClickListener {
            registerFirebaseEvents.registerSimpleEvent("cta_create_new_workout_inactivity_screen")
            registerMetaEvents.logSimpleEvent("cta_create_new_workout_inactivity_screen")
            setResult(RESULT_OK)
            finish()
        }
        findViewById<View>(R.id.closeButton).setOnClickListener { finish() }
    }
}
