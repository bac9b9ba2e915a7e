package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics2.FirebaseEventLogger
import app.db.DatabaseHelper
import app.di.AppComponent
import app.events2.AppEventTracker
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dranenia.ActivityInjector
import goals.GoalTagFormatter

/**
 * Overview of the personal plan the onboarding generated: its name, goal and phases. Same extras
 * and results as CustomPlanInfoActivity: with SHOW_PROMO_SCREE the button returns RESULT_OK with
 * CALLBACK_ACTION "OPEN_SUBS_PLAN_ACTIVITY", otherwise plain RESULT_OK; back gives RESULT_CANCELED.
 */
class EvroTixPlanOverviewActivity : BaseActivity() {
    var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var metaEvents: AppEventTracker
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    init {
        addOnContextAvailableListener(ActivityInjector(this, 15))
    }

    override fun initLayout() {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as AppComponent).appModule
            firebaseEvents = component.analyticsTracker.get() as FirebaseEventLogger
            metaEvents = component.preferenceRepository.get() as AppEventTracker
            firebaseRemoteConfig = component.remoteConfig.get() as FirebaseRemoteConfig
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_plan_info)
        val database = DatabaseHelper(this)
        val plan = database.getCurrentEvroTixPlan()
        findViewById<TextView>(R.id.planTitle).text = plan.name
        findViewById<TextView>(R.id.planGoal).text = GoalTagFormatter.format(applicationContext, plan.goalTagList)
        findViewById<TextView>(R.id.planPhases).text =
            database.getEvroTixPhasesByPlan(plan.id).sortedBy { it.phasePosition }.joinToString("\n") { it.name }
        findViewById<View>(R.id.actionButton).setOnClickListener { onActionButtonClick() }
        findViewById<View>(R.id.closeButton).setOnClickListener { onActionClick() }
        firebaseEvents.registerSimpleEvent("evrotix_plan_overview_screen")
        metaEvents.logSimpleEvent("evrotix_plan_overview_screen")
    }

    fun onActionButtonClick() {
        if (intent.getBooleanExtra("SHOW_PROMO_SCREE", false)) {
            setResult(RESULT_OK, Intent().putExtra("CALLBACK_ACTION", "OPEN_SUBS_PLAN_ACTIVITY"))
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }

    fun onActionClick() = handleBackPress()

    fun handleBackPress() {
        onBackPressed()
    }
}
