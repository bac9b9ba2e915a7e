package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import dranenia.ActivityInjector

/**
 * Thanks the user after a purchase the billing flow has already recorded; it grants nothing.
 * Extra is_onboarding_flow tells where it was opened from. The button closes with RESULT_OK.
 */
class PurchaseConfirmationActivity : BaseActivity() {
    @JvmField var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var metaEvents: AppEventTracker

    companion object {
        fun newIntent(context: Context, isOnboardingFlow: Boolean): Intent =
            Intent(context, PurchaseConfirmationActivity::class.java).putExtra("is_onboarding_flow", isOnboardingFlow)
    }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_confirmation)
        val screen = if (intent.getBooleanExtra("is_onboarding_flow", false)) "purchase_confirmation_onboarding" else "purchase_confirmation"
        firebaseEvents.registerSimpleEvent(screen)
        metaEvents.logSimpleEvent(screen)
        findViewById<View>(R.id.actionButton).setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }
}
