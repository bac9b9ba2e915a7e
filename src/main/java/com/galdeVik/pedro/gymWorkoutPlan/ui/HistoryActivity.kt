package com.galdeVik.pedro.gymWorkoutPlan.ui

import android.os.Bundle
import app.binding2.ToolbarCoordinatorBinding
import app.ui.actions.DeferredAction
import base.BaseActivity
import dranenia.ActivityInjector

/** The workout history screen: its layout (the history content under a toolbar) and back navigation. */
class HistoryActivity : BaseActivity() {
    val binding by lazy { DeferredAction(this, 7).invoke() as ToolbarCoordinatorBinding }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 10))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.coordinatorLayout)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
