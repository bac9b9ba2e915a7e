package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics2.FirebaseEventLogger
import app.db.DatabaseHelper
import app.events2.AppEventTracker
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import dranenia.ActivityInjector
import app.lambdas.DispatchFunction

/**
 * Summary of the personal plan the onboarding generated (the current plan in the database): its name, the goal
 * and target muscle the user picked, and its phases.
 * Extras: SHOW_PROMO_SCREE, in the onboarding, makes the button ask the caller for the subscription
 * plans (RESULT_OK with CALLBACK_ACTION "OPEN_SUBS_PLAN_ACTIVITY"); otherwise the button closes with
 * RESULT_OK. isOpenedToSeeEvroTixPlanDetails marks a visit from the plan screen. Back closes with
 * RESULT_CANCELED.
 */
open class CustomPlanInfoActivity : BaseActivity() {
    @JvmField var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var metaEvents: AppEventTracker

    init {
        addOnContextAvailableListener(ActivityInjector(this, 13))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_plan_info)
        val database = DatabaseHelper(this)
        val plan = database.getCurrentEvroTixPlan()
        findViewById<TextView>(R.id.planTitle).text = plan.name
        // The goal and the target muscle the user picked, from the profile.
        DispatchFunction(1, this, database).invoke(plan)
        findViewById<TextView>(R.id.planPhases).text =
            database.getEvroTixPhasesByPlan(plan.id).sortedBy { it.phasePosition }.joinToString("\n") { it.name }
        findViewById<View>(R.id.actionButton).setOnClickListener { onActionButtonClick() }
        findViewById<View>(R.id.closeButton).setOnClickListener { onActionClick() }
        firebaseEvents.registerSimpleEvent(screenEvent)
        metaEvents.logSimpleEvent(screenEvent)
    }

    /** The name the screen's visit is logged under. */
    open val screenEvent = "custom_plan_info_screen"

    /** The goal and target-muscle labels under the names the profile callback (DispatchFunction kind 1) fills. */
    class PlanLabels(val store: TextView, val listeners: TextView)

    val binding: PlanLabels get() = PlanLabels(findViewById(R.id.planGoal), findViewById(R.id.planTargetMuscle))

    fun onActionButtonClick() {
        if (intent.getBooleanExtra("SHOW_PROMO_SCREE", false)) {
            setResult(RESULT_OK, Intent().putExtra("CALLBACK_ACTION", "OPEN_SUBS_PLAN_ACTIVITY"))
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }

    fun onActionClick() {
        onBackPressed()
    }
}
