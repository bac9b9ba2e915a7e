package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics2.EventTracker
import app.events2.AppEventTracker
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import dranenia.ActivityInjector

/**
 * The thank-you shown after an up-sell purchase. Its button opens the main screen and closes this
 * task's screens below it (app.ui.actions.ClickDispatcher kind 8 does the same for its button).
 */
class ThanksUpSellPurchaseActivity : BaseActivity() {
    @JvmField var injected = false
    lateinit var firebaseEvents: EventTracker
    lateinit var metaEvents: AppEventTracker

    init {
        addOnContextAvailableListener(ActivityInjector(this, 7))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thanks_upsell_purchase)
        firebaseEvents.registerSimpleEvent("thanks_upsell_purchase_screen")
        metaEvents.logScreenEvent("thanks_upsell_purchase_screen")
        findViewById<View>(R.id.actionButton).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
            overridePendingTransition(R.anim.delay, R.anim.slide_down_out)
            finishAffinity()
        }
    }
}
