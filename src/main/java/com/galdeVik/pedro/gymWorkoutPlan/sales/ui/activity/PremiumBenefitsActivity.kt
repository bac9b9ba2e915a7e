package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.os.Bundle
import android.view.View
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import dranenia.ActivityInjector

/**
 * What premium gives, shown in the onboarding after the plans screen was closed. The button
 * returns RESULT_OK (the caller then may offer a promotion); close and back return RESULT_CANCELED.
 * It sells nothing itself.
 */
class PremiumBenefitsActivity : BaseActivity() {
    @JvmField var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var metaEvents: AppEventTracker

    init {
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_benefits)
        firebaseEvents.registerSimpleEvent("premium_benefits_screen")
        metaEvents.logSimpleEvent("premium_benefits_screen")
        findViewById<View>(R.id.actionButton).setOnClickListener {
            firebaseEvents.registerSimpleEvent("cta_premium_benefits_screen")
            setResult(RESULT_OK)
            finish()
        }
        findViewById<View>(R.id.closeButton).setOnClickListener { finish() }
    }
}
